/*
 * Runtime exception for end users whose message is the localized "item not persisted" text.
 */
package com.e1c.g5rt.appengine.catalog.runtime;

import com.e1c.g5rt.exceptions.model.IExceptionForEndUser;

public class CatalogItemNotPersistedException extends RuntimeException implements IExceptionForEndUser {

    @Override
    public String getMessage() {
        return IMessageList.Messages.item_not_persisted();
    }

}
