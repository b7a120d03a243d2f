/*
 * Cycles a list of loading texts while a game is about to start, keeping the current one in
 * displayText for getDisplayText. The constructor builds the list from a separator-split string
 * array and puts a challenge-reject notice first when the table has one. It also reads how many
 * leading texts form the first group. Each tick, on the main thread, clears the table message,
 * cycles that first group every 5 ticks, and later cycles the remaining texts every 8 ticks.
 */
package com.pelnetec.game.timers;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.clinet.threads.BaseTimerThread;
import com.pelnetec.constants.ArrayStrings;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.startup.ConfigRummy;

import java.util.ArrayList;
import java.util.Arrays;

public class GameStartAnimationTimer extends BaseTimerThread{
	
	BaseGameFragment baseGameFragment;
	private String displayText = "";
	private int index1 = -1;
	private int index2 = -1;
	private ArrayList<String> rotationTexts;
	private int rotateTextStartIndex;
	int remainingSize;
	
	public GameStartAnimationTimer(int max_time, int timeInterval,BaseGameFragment layout,String displayText) {
		super(max_time, timeInterval);
		this.baseGameFragment = layout;
		if(displayText != null) {
			this.displayText = displayText;
		} 
		
		String rotation_text = null;
		if(ConfigRummy.getInstance().getRummyModel().getAppType().isOEM) { 
			rotation_text = ArrayStrings.game_avatar_text_rotation_oem;
		} else {
			rotation_text = ArrayStrings.game_avatar_text_rotation;
		}
		
		// The OEM flag only picks which array key is read. The result is copied into an ArrayList
		// so an entry can be inserted at index 0.
		rotationTexts = new ArrayList<String>(Arrays.asList((StringManager.getInstance().getArrayData().get(rotation_text)).split("<STRING_ARRAY_SEPARATOR>")));
		if(layout.getTable().getChallengeRejectAck()!=null){
			// Inserted at the front, so the notice falls inside the first rotation group and is
			// shown first.
			rotationTexts.add(0,layout.getTable().getChallengeRejectAck().getStatus().equalsIgnoreCase("disconnected")? 
					(StringManager.getInstance().getGameData().get(GameStrings.CHALLENGE_REJECT_DISCONNECTION_MSG)).
					replace("<Opponent>", layout.getTable().getChallengeRejectAck().getUserName()):
					(StringManager.getInstance().getGameData().get(GameStrings.CHALLENGE_REJECT_MSG)).
					replace("<Opponent>", layout.getTable().getChallengeRejectAck().getUserName()));
		}
		rotateTextStartIndex = Integer.parseInt((StringManager.getInstance().getGameData().get(GameStrings.ROTATE_TEXT_START_INDEX)));
		// Computed after the insertion. For example, 7 texts with a start index of 3 leave 4 texts
		// for the second phase.
		remainingSize = rotationTexts.size()-rotateTextStartIndex;
	}




	@Override
	public void onTick(final int i) {
		new Handler(Looper.getMainLooper()).post(new Runnable(){

			@Override
			public void run() {
				baseGameFragment.showMessage(baseGameFragment.getTable(), "");
				// With a start index of 3, the first phase lasts while getTime() minus i is under
				// 15, and index1 walks texts 0, 1, 2, 0 and so on. After that, count = 3 + index2
				// % 4 picks texts 3 to 6.
				if((getTime()-i) < rotateTextStartIndex*5){
					if(i%5==0){	
					index1++;
					displayText =  rotationTexts.get(index1%rotateTextStartIndex);
				}}else{
					if(i%8==0){
						index2++;
						int count = rotateTextStartIndex+index2%remainingSize;
						
						displayText = rotationTexts.get(count);
					}
				}
				
				
			}
		});
	}

	@Override
	public void onFinish() {
	
		
	}

	@Override
	public void onActionReached() {}

	public String getDisplayText() {
		return displayText;
	}
	
}
