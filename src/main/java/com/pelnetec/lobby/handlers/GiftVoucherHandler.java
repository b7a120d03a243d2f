/*
 * Turns a gift voucher response into a message. The code after the first '#' is mapped to a lobby
 * string, and a non-null message is queued as an app dialog on the data repository. A success code
 * yields a null message, so no dialog is added for it. Every failure inside handle, such as a
 * payload with no '#', is printed and dropped.
 */
package com.pelnetec.lobby.handlers;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.impl.Command;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.DataRepository;
import com.pelnetec.lobby.model.GiftVoucherErrorModel;

public class GiftVoucherHandler implements HandlerInt {

    @Override
    public UIModel handle(Command command) {
        try {
            // parseErrorModel always returns a new model, so the null check below is on its
            // message, not on the model.
            GiftVoucherErrorModel giftVoucherModel = parseErrorModel(command);

            if (giftVoucherModel.getErrorMessage() != null) {
                DataRepository.INSTANCE.addAppDialog(giftVoucherModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Splits on '#' and reads only the second field; any further '#' fields are ignored.
     */
    public final GiftVoucherErrorModel parseErrorModel(Command cmd) {
        String data = cmd.getData();
        String[] split = data.split("#");
        // Payload is "cmd#code:desc" or "cmd#code,desc". The description may be missing.
        // Only the code is used.
        String[] split2 = split[1].contains(":") ? split[1].split(":") : split[1].split(",");
        String errorCode = split2[0];
        String errorDesc = split2.length > 1 ? split2[1] : null;
        return buildErrorModel(errorCode);


    }

    /**
     * Codes compare without regard to case. Example: "131" gives the 131 string, "100" gives null,
     * and "200" keeps the default.
     */
    public final GiftVoucherErrorModel buildErrorModel(String errorCode) {
        // default message for codes not matched below
        String toastMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.GIFT_VOUCHER_STATUS_CODE);

        GiftVoucherErrorModel giftVoucherModel = new GiftVoucherErrorModel();
        // Clearing the default here is what lets handle skip the dialog on success.
        if (errorCode.equalsIgnoreCase("100")) { // Success code
            toastMessage = null;
        } else if (errorCode.equalsIgnoreCase("111")) {
            toastMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_111);
        } else if (errorCode.equalsIgnoreCase("121")) {
            toastMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_121);
        } else if (errorCode.equalsIgnoreCase("131")) {
            toastMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_131);
        } else if (errorCode.equalsIgnoreCase("141")) {
            toastMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_141);
        } else if (errorCode.equalsIgnoreCase("151")) {
            toastMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_151);
        } else if (errorCode.equalsIgnoreCase("161")) {
            toastMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_161);
        } else if (errorCode.equalsIgnoreCase("171")) {
            toastMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_171);
        } else if (errorCode.equalsIgnoreCase("181")) {
            toastMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_181);
        } else if (errorCode.equalsIgnoreCase("999")) {
            toastMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_999);
        } else if (errorCode.equalsIgnoreCase("1211") || errorCode.equalsIgnoreCase("1311") || errorCode.equalsIgnoreCase("1411")
                || errorCode.equalsIgnoreCase("1511") || errorCode.equalsIgnoreCase("1611")) {
            // These five codes all share the message keyed for 1211.
            toastMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_1211);
        } else if (errorCode.equalsIgnoreCase("1001")) {
            toastMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_1001);
        } else if (errorCode.equalsIgnoreCase("1111")) {
            toastMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.GIFT_VOUCHER_STATUS_CODE_1111);
        }

        giftVoucherModel.setErrorMessage(toastMessage);
        return giftVoucherModel;
    }
}
