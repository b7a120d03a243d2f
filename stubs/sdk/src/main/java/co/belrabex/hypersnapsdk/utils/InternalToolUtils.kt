// Stand-in for the external capture SDK's internal test tools (a device SDK that no registry serves): only the members
// the KYC form calls. Test mode is off, so the form always opens the system file picker.
package co.belrabex.hypersnapsdk.utils

import android.content.Context
import java.io.File

object InternalToolUtils {
    @JvmStatic
    fun isTestMode(context: Context): Boolean = false

    /** The prepared sample file of a form file type that test mode hands to the form. */
    @JvmStatic
    fun getDynamicFormFile(type: String): File = File.createTempFile("form_$type", null)
}
