/*
 * Holds the fields of a user's suggestion form, each defaulting to empty, and validates them
 * before use.
 */
package com.belrifen.domain.models

import android.util.Patterns
import hc.g

data class Suggestion(
    val security_code : String = "",
    val user_name : String = "",
    val user_email: String = "",
    val type: String = "",
    val txt: String = ""
){

    /**
     * Checks stop at the first failure, so an empty name with a bad email reports only the name;
     * success returns an empty message with true.
     */
    fun isInformationFilledCorrectly() : g<String, Boolean> {

        if (user_name.isEmpty())
            return g("لا يمكن ترك إسم المستخدم فارغ", false)
        else if (user_email.isEmpty())
            return g("لا يمكن ترك البريد الإلكتروني فارغ", false)
        else if (!Patterns.EMAIL_ADDRESS.matcher(user_email).matches())
            return g("البريد الإلكتروني خاطئ", false)
        else if (type.isEmpty())
            return g("يرجى إختيار نوع الاقتراح", false)
        else if (txt.isEmpty())
            return g("يرجى كتابة نص الرسالة", false)
        else
            return g("", true)

    }

}
