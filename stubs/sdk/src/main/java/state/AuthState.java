// Stand-in for the Amazon Pay auth library's state holder (not served): what AuthActivity keeps across recreation, passed as a Parcelable under "AuthRequest".
package state;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable holding an auth request's stitching id, scopes, code challenge and lifecycle flags;
 * the parcel constructor must read fields in the order writeToParcel writes them, and a null
 * newIntentReceived is written as false.
 */
public final class AuthState implements Parcelable {
    public String stitchingId;
    public List<String> scopes = new ArrayList<>();
    public String codeChallenge;
    public boolean cancelled;
    public boolean backPressed;
    public Boolean newIntentReceived = false;
    public boolean authInitiated;
    public boolean stopped;
    public int stopCount;

    public AuthState(String stitchingId, List<String> scopes, String codeChallenge) {
        this.stitchingId = stitchingId;
        if (scopes != null) this.scopes = new ArrayList<>(scopes);
        this.codeChallenge = codeChallenge;
    }

    private AuthState(Parcel in) {
        stitchingId = in.readString();
        in.readStringList(scopes);
        codeChallenge = in.readString();
        cancelled = in.readByte() != 0;
        backPressed = in.readByte() != 0;
        newIntentReceived = in.readByte() != 0;
        authInitiated = in.readByte() != 0;
        stopped = in.readByte() != 0;
        stopCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(stitchingId);
        out.writeStringList(scopes);
        out.writeString(codeChallenge);
        out.writeByte((byte) (cancelled ? 1 : 0));
        out.writeByte((byte) (backPressed ? 1 : 0));
        out.writeByte((byte) (Boolean.TRUE.equals(newIntentReceived) ? 1 : 0));
        out.writeByte((byte) (authInitiated ? 1 : 0));
        out.writeByte((byte) (stopped ? 1 : 0));
        out.writeInt(stopCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AuthState> CREATOR = new Creator<AuthState>() {
        @Override
        public AuthState createFromParcel(Parcel in) {
            return new AuthState(in);
        }

        @Override
        public AuthState[] newArray(int size) {
            return new AuthState[size];
        }
    };
}
