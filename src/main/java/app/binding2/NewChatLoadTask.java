package app.binding2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import images.ImageLoader;

/** Background step of the new-chat screen: reads the contacts and hands them to the callback. */
public final class NewChatLoadTask implements Function0 {
    public final ImageLoader loader;
    public final Function1 callback;

    public NewChatLoadTask(ImageLoader loader, Function1 callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        callback.invoke(loader.getContacts());
        return Unit.INSTANCE;
    }
}
