/*
 * Models a generic network response (metadata, a result holding typed details plus a summary, and
 * status strings) and carries it through Android Parcels with hand-written writeToParcel and
 * CREATOR pairs at each nesting level. Every nullable nested object or list is preceded by an int
 * flag, 0 for null and 1 for present, and lists also by their size, so each createFromParcel must
 * read in exactly the order its writeToParcel wrote. Metadata, Summary and Detail are written
 * inline and read back through their own CREATOR directly, while the generic details items go
 * through writeParcelable. The helper methods read the summary action and error text so callers
 * can judge success.
 */
package co.belrabex.hyperkyc.data.network

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class BaseResponse<T: Parcelable>(
    val metadata: Metadata?,
    val result: Result<T>?,
    val status: String?,
    val statusCode: String?,
) : Parcelable {

    @Keep
    data class Metadata(
        val data: String?,
        val customerId: String?,
        val requestId: String?,
        val transactionId: String?,
        val attemptCount:Int?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(data)
            parcel.writeString(customerId)
            parcel.writeString(requestId)
            parcel.writeString(transactionId)
            // Flag then value, for example null writes [0] and 3 writes [1, 3].
            if (attemptCount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(attemptCount)
            }
        }

        companion object CREATOR : Parcelable.Creator<Metadata> {
            override fun createFromParcel(parcel: Parcel): Metadata {
                // Kotlin evaluates these arguments left to right, so the four strings are read
                // first, and the second readInt for the count runs only when the flag read before
                // it is not 0.
                return Metadata(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Metadata?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun action() = this.result?.summary?.action

    /**
     * Prefers result.error; otherwise takes the first summary detail's message, and yields null
     * when that list is empty or any link is null.
     */
    fun errorMessage() = this.result?.error ?: this.result?.summary?.details?.getOrNull(0)?.message

    /**
     * Any non-null action counts as success whatever the status code; otherwise statusCode "200"
     * with allowedStatusCodes [200] gives true, a null statusCode gives false, and a non-numeric
     * one makes toInt throw NumberFormatException.
     */
    fun isSuccess(allowedStatusCodes:List<Int>) =  action() != null || allowedStatusCodes.contains(statusCode?.toInt())

    @Keep
    data class Result<T : Parcelable>(
        @JsonAdapter(AlwaysListTypeAdapterFactory::class) val details: List<T?>?,
        val summary: Summary?,
        val error:String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeParcelable also stores each item's class name, so the reader can rebuild
            // whatever Parcelable T is; null items are accepted here.
            if (details == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(details.size)
                details.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }
            if ( summary == null ){
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Written inline without a class name, which is why the reader calls
                // Summary.createFromParcel directly after its flag.
                summary.writeToParcel(parcel,flags)
            }
            parcel.writeString(error)
        }

        @Keep
        data class Summary(
            val action: String?,
            val details: List<Detail>?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(action)
                if ( details == null ){
                    parcel.writeInt(0)
                } else{
                    parcel.writeInt(1)
                    parcel.writeInt(details.size)
                    // Each Detail is written inline, two strings apiece, and read back with
                    // Detail.createFromParcel in Summary.CREATOR.
                    details.forEach{
                        it.writeToParcel(parcel,flags)
                    }
                }
            }

            @Keep
            data class Detail(
                val code: String?,
                val message: String?
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(code)
                    parcel.writeString(message)
                }

                companion object CREATOR : Parcelable.Creator<Detail> {
                    override fun createFromParcel(parcel: Parcel): Detail {
                        return Detail(parcel.readString(), parcel.readString())
                    }

                    override fun newArray(size: Int): Array<Detail?> {
                        return arrayOfNulls(size)
                    }
                }

            }

            companion object CREATOR : Parcelable.Creator<Summary> {
                override fun createFromParcel(parcel: Parcel): Summary {
                    val action = parcel.readString()
                    val details = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        // The list is presized to the count written earlier, then filled with
                        // exactly that many reads.
                        ArrayList<Detail>(size).apply {
                            repeat(size) {
                                add(Detail.createFromParcel(parcel))
                            }
                        }
                    }
                    return Summary(
                        action, details
                    )
                }

                override fun newArray(size: Int): Array<Summary?> {
                    return arrayOfNulls(size)
                }
            }

        }


        // Typed as Result<*> because T is not recoverable from the parcel; BaseResponse.CREATOR
        // casts the result.
        companion object CREATOR : Parcelable.Creator<Result<*>> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel): Result<*> {
                val details = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<Parcelable?>(size).apply {
                        repeat(size) {
                            // Item classes must be loadable through Result's class loader; this
                            // readParcelable overload is deprecated, hence the suppression above.
                            add(parcel.readParcelable(Result::class.java.classLoader))
                        }
                    }
                }
                // The summary flag is read only after every details item, and error last, matching
                // writeToParcel.
                return Result(
                    details,
                    if (parcel.readInt() == 0) null else Summary.createFromParcel(parcel),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Result<*>?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order is metadata flag and body, result flag and body, status, statusCode;
        // createFromParcel below reads the same sequence.
        if ( metadata == null ){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metadata.writeToParcel(parcel, flags)
        }
        if ( result == null ){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            result.writeToParcel(parcel, flags)
        }

        parcel.writeString(status)
        parcel.writeString(statusCode)
    }

    companion object CREATOR : Parcelable.Creator<BaseResponse<*>> {
        /**
         * The result is cast to Result<Parcelable>, so a rebuilt response is always
         * BaseResponse<Parcelable> whatever T was when written.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): BaseResponse<*> {
            return BaseResponse<Parcelable>(
                if (parcel.readInt()==0) null else Metadata.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Result.createFromParcel(parcel) as Result<Parcelable>,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BaseResponse<*>?> {
            return arrayOfNulls(size)
        }
    }
}
