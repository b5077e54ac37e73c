/*
 * Gson type token that keeps List<Address> generic type for deserialization.
 */
package com.dalvilor.chat.main.helpers

import com.google.gson.reflect.TypeToken
import contacts.Address

class AddressListToken : TypeToken<List<Address>>()
