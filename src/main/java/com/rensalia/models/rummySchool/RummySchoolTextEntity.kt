/*
 * Gson-read text for one language: an optional label and an optional message bundle, both null
 * when absent. The class overrides equals, hashCode and toString so that two entities with the
 * same values count as equal.
 */
package com.rensalia.models.rummySchool

import com.google.gson.annotations.SerializedName

class RummySchoolTextEntity {
    @SerializedName("languageLabel")
    val languageLabel: String? = null

    @SerializedName("messages")
    val messages: RummySchoolTextSource? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RummySchoolTextEntity) return false
        if (languageLabel != other.languageLabel) return false
        if (messages != other.messages) return false
        return true
    }

    override fun hashCode(): Int {
        // A null property contributes 0, matching equals, which treats two nulls as equal.
        var result = languageLabel?.hashCode() ?: 0
        result = 31 * result + (messages?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RummySchoolTextEntity(languageLabel=$languageLabel, messages=$messages)"
    }
}
