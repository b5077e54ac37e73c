/*
 * Supplies the user's language from the properties model, falling back to the device's language
 * when none is stored. Setting it writes to the same model, so a stored value then takes
 * precedence over the device language.
 */
package app.language;

import app.contracts.LanguageContext;

import com.onesignal.user.internal.properties.PropertiesModelStore;

public final class PropertiesLanguage implements LanguageContext {
  private final PropertiesModelStore _propertiesModelStore;
  private DeviceLanguageProvider deviceLanguageProvider;

  public PropertiesLanguage(PropertiesModelStore _propertiesModelStore) {
    this._propertiesModelStore = _propertiesModelStore;
    this.deviceLanguageProvider = new DeviceLanguageProvider();
  }

  @Override
  public String getLanguage() {
    String language = this._propertiesModelStore.getModel().getLanguage();
    if(language == null) {
      language = this.deviceLanguageProvider.getLanguage();
    }
    return language;
  }

  @Override
  public void setLanguage(String value) {
    this._propertiesModelStore.getModel().setLanguage(value);
  }
}
