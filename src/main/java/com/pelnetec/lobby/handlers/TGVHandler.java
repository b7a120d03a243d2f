/*
 * Decodes a tourney gift voucher on the calling thread. On the main thread it then makes the
 * voucher the container's current one and queues it as an app dialog.
 */
package com.pelnetec.lobby.handlers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.Handler.HandlerInt;
import com.lordetia.client.Handler.UIModel;
import com.lordetia.client.context.ApplicationContext;
import com.lordetia.client.impl.Command;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.db.DataRepository;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.model.TourneyGiftVoucherModel;

public class TGVHandler implements HandlerInt {
	
	public TGVHandler() {}

	@Override
	public UIModel handle(Command command){
		ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
		final String tourneyGameVoucher = command.getData();
		final TourneyGiftVoucherModel tgvModel = LobbyDecoder.getInstance().parseTourneyGiftVoucher(tourneyGameVoucher);
		new Handler(Looper.getMainLooper())
				.post(new Runnable() {
					@Override
					public void run() {
						// The null check happens inside the runnable, so a runnable is posted even
						// for a null decode result, but it then changes nothing.
						if(tgvModel != null){
							// The container's tourney game def status is cleared in the same
							// main-thread step that sets the voucher, before the dialog is queued.
							container.setTourneyGameDefStatus(null);
							container.setTgvModel(tgvModel);
							DataRepository.INSTANCE.addAppDialog(tgvModel);
						}
					}
				});

		return null;
	}
	
	

}
