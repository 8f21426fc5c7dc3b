/*
 * Holds the catalog runtime's localized messages, with a single instance created by
 * LocalizableFactory from this interface. Each method has a RuString annotation carrying its text.
 */
package com.e1c.g5rt.appengine.catalog.runtime;

import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;
import com.e1c.g5.i18n.RuString;

@Localizable
interface IMessageList {

    static IMessageList Messages = LocalizableFactory.create(IMessageList.class);

    /**
     * The code argument replaces {0} in the text.
     */
    @RuString("\u041d\u0430\u0439\u0434\u0435\u043d\u043e \u043d\u0435\u0441\u043a\u043e\u043b\u044c\u043a\u043e \u044d\u043b\u0435\u043c\u0435\u043d\u0442\u043e\u0432 \u0441 \u0443\u043a\u0430\u0437\u0430\u043d\u043d\u044b\u043c \u043a\u043e\u0434\u043e\u043c ''{0}''")
    String multiple_entities_found_for_code__0(Object code);

    @RuString("\u0417\u043d\u0430\u0447\u0435\u043d\u0438\u0435 \u043a\u043e\u0434\u0430 {0} \u043d\u0435 \u0443\u043d\u0438\u043a\u0430\u043b\u044c\u043d\u043e")
    String code_not_unique(Object code);

    @RuString("\u042d\u043b\u0435\u043c\u0435\u043d\u0442 \u0441\u043f\u0440\u0430\u0432\u043e\u0447\u043d\u0438\u043a\u0430 \u043d\u0435 \u0431\u044b\u043b \u0437\u0430\u043f\u0438\u0441\u0430\u043d!")
    String item_not_persisted();

}
