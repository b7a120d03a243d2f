package com.pelnetec.game.fragments;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.game.components.ThreeLayerImageView;
import com.pelnetec.game.domain.PlayCardInfo;
import com.pelnetec.game.fragments.viewmodels.RummySchoolViewModel;
import com.pelnetec.lobby.clickeventmanager.LobbyClickEventManager;
import com.pelnetec.lobby.listeners.CustomClickListner;
import com.pelnetec.lobby.uiutils.DisplayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class RummySchoolFragment2 extends MultiGameViewFragment {

	private View fragview;
	private static int currentUserInteractionStatus;
	private String rsScreenStatus;
	String RB_TAG = "bassics--->";
	Button rummyBasicsBtn;
	ConstraintLayout rummyBasicsLayout,rummyBasicsStartContent,videoFlow;
	TextView rummyBasicsTitle,rummyBasicsSubTitle;
	ImageView rummyBasicsBanner;
	LottieAnimationView rummyBasicsLottie,glowHighlightLottie;
	private RecyclerView languageSelectionRV;
	ConstraintLayout videoViewParent;
	VideoView rbVideoView;
	private RummySchoolViewModel viewModel;
	Context fragmentContext;
	private final Handler commonHandler;
	private boolean showButtonShownAtEndOfRS;

	public final void setupRummyBasicsViews(){
		DisplayUtils.getInstance().log(TAG, RB_TAG+ "setupRummyBasicsVideoFlow()");
		videoFlow = fragview.findViewById(R.id.layoutLearnRummy);
		videoFlow.setVisibility(View.VISIBLE);
		rummyBasicsLayout = fragview.findViewById(R.id.start_layout);
		rummyBasicsTitle = fragview.findViewById(R.id.learn_rummy_screen_title);
		rummyBasicsSubTitle = fragview.findViewById(R.id.learn_rummy_screen_subtitle);
		rummyBasicsBanner = fragview.findViewById(R.id.learn_rummy_welcome_banner);
		rummyBasicsLottie = fragview.findViewById(R.id.learn_rummy_lottie);
		rummyBasicsBtn = fragview.findViewById(R.id.learn_rummy_screen_button);
		rummyBasicsStartContent = fragview.findViewById(R.id.start_content_parent);
		languageSelectionRV = fragview.findViewById(R.id.learn_rummy_language_selection_rv);
		glowHighlightLottie = fragview.findViewById(R.id.lr_next_glow_highlight);
		glowHighlightLottie.setAnimation(R.raw.nextcta_arrow);
		glowHighlightLottie.x(true);
		glowHighlightLottie.z();
		if (!"phone".equalsIgnoreCase(fragmentContext.getResources().getString(R.string.isTablet))) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) glowHighlightLottie.getLayoutParams();
			params.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen._18sdp));
			params.setMarginEnd((int) getResources().getDimension(R.dimen._8sdp));
			glowHighlightLottie.setLayoutParams(params);
		}
		videoViewParent = fragview.findViewById(R.id.videoView_parent);
		rbVideoView = fragview.findViewById(R.id.videoView);
	}

	public final int[] getCardCenterInWindow() {
		// Center of the card at index 13, in window coordinates
		try {
			// Reads the child at index 13 from cardLayout; if that child is absent or any lookup
			// fails, the method returns {0, 0}, so callers cannot tell a failure from a card at
			// the window origin.
			View childView = cardLayout.getChildAt(13);
			if (childView != null) {

				try {
					int[] cardCenter = new int[2];
					int[] cardPosition = new int[2];

					childView.getLocationInWindow(cardPosition);
					// Center is the top-left window position plus half the measured size; e.g. a
					// card at (300, 900) measuring 120x160 gives (360, 980). Before layout the
					// measured size is 0, so the result is just the top-left corner.
					cardCenter[0] = cardPosition[0] + childView.getMeasuredWidth() / 2;
					cardCenter[1] = cardPosition[1] + childView.getMeasuredHeight() / 2;
					return cardCenter;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new int[2];
	}

	/**
	 * Maps a tutorial step name, compared case-insensitively, to the card indices to highlight and
	 * records that step in rsScreenStatus. An unknown name highlights nothing, leaves
	 * rsScreenStatus unchanged and turns auto-lift off.
	 */
	public final void showCardHighlightWithArrow2(String from)
	{
		DisplayUtils.getInstance().log(TAG, RB_TAG+ "showCardHighlightWithArrow()from:"+from);
		ArrayList<Integer> cardsToHighlight = new ArrayList<>();
		boolean autoliftCards = true;
		if(from.equalsIgnoreCase("2ndGroup"))
		{
			cardsToHighlight.add(1);
			cardsToHighlight.add(2);
			cardsToHighlight.add(3);
			cardsToHighlight.add(13);
			autoliftCards = true;
			rsScreenStatus = "2ndGroup";
		}
		else if(from.equalsIgnoreCase("3rdGroup"))
		{
			cardsToHighlight.add(0);
			cardsToHighlight.add(8);
			cardsToHighlight.add(11);
			rsScreenStatus = "3rdGroup";
		}
		else if(from.equalsIgnoreCase("1stDiscard"))
		{
			cardsToHighlight.add(13);
			rsScreenStatus = "1stDiscard";
			autoliftCards = false;
		}
		else if(from.equalsIgnoreCase("4thGroup"))
		{
			cardsToHighlight.add(10);
			cardsToHighlight.add(11);
			cardsToHighlight.add(13);
			rsScreenStatus = "4thGroup";
			autoliftCards = true;
		}
		else if(from.equalsIgnoreCase("show"))
		{
			cardsToHighlight.add(13);
			rsScreenStatus = "show";
			autoliftCards = false;
		}
		else if(from.equalsIgnoreCase("2ndSequence"))
		{
			cardsToHighlight.add(1);
			cardsToHighlight.add(2);
			cardsToHighlight.add(3);
			cardsToHighlight.add(4);
			cardsToHighlight.add(5);
			cardsToHighlight.add(6);
			cardsToHighlight.add(7);
			autoliftCards = false;
			rsScreenStatus = "2ndSequence";
		}
		else if(from.equalsIgnoreCase("Set"))
		{
			cardsToHighlight.add(7);
			cardsToHighlight.add(8);
			cardsToHighlight.add(9);
			rsScreenStatus = "Set";
			autoliftCards = false;
		}
		else
		{
			autoliftCards = false;
		}

		DisplayUtils.getInstance().log(TAG, "showCardHighlightWithArrow():rsScreenStatus:"+rsScreenStatus +" , from:"+ from);
		
		// Every card in the hand is disabled and made unclickable, highlighted or not, so during
		// these steps the user can only use the action buttons.
		for(int i = 0; i < cardLayout.getChildCount(); i++)
		{
			// The cast assumes every child of cardLayout is a ThreeLayerImageView; any other child
			// type throws ClassCastException here.
			ThreeLayerImageView card = (ThreeLayerImageView) cardLayout.getChildAt(i);
			if (containsInt(cardsToHighlight,i)){
				card.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.green_transparent_border_highlight, null),null);
				card.setEnabled(false);
				card.setClickable(false);
			}
			else{
				card.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null),"empty");
				card.setEnabled(false);
				card.setClickable(false);
			}

		}

		// To avoid auto lifting of cards and sorting in case of sequence tip
		if (!"2ndSequence".equalsIgnoreCase(rsScreenStatus)
				&& !"Set".equalsIgnoreCase(rsScreenStatus)) {
			autoLiftCards(cardsToHighlight, autoliftCards);
		}
	}

	/**
	 * Routes each selection to the right action button. Ten of clubs selected lights up Discard;
	 * six of clubs selected triggers the final Show prompt.
	 */
	@Override
	public void onCardSelected(final PlayCardInfo info, final int[] cardPosition, final boolean lifted)
	{
		super.onCardSelected(info, cardPosition, lifted);

		DisplayUtils.getInstance().log(TAG, "RS onCardSelected() rsScreenStatus:"+rsScreenStatus);

		ArrayList<String> cardsSelected = info.getSelectedCards();
		if (containsClub10(cardsSelected)) {
			// The discard glow only appears when the ten of clubs is picked, which matches the
			// "c10" id recorded when discard is clicked below.
			Drawable d = createGlowDrawable(discardButton, getResources().getColor(R.color.btn_outer_glow_color), getResources().getColor(R.color.btn_outer_glow_color), getResources().getDimensionPixelSize(R.dimen._4sdp), 5, 10);
			discardButton.setBackground(d);
			discardButton.setClickable(true);
			discardButton.setEnabled(true);
			showHintForScreen("discardButton");
		}
		else if(containsClub6(cardsSelected))
		{
			discardButton.setClickable(false);
			discardButton.setEnabled(false);
			resetActionButtons();
		}
		else
		{
			if (discardButton != null) {
				discardButton.setVisibility(View.INVISIBLE);
			}
			resetActionButtons();
		}

		if(shouldShowGroupButton(cardsSelected))
		{
			Drawable d = createGlowDrawable(groupButton, getResources().getColor(R.color.btn_outer_glow_color), getResources().getColor(R.color.btn_outer_glow_color), getResources().getDimensionPixelSize(R.dimen._4sdp), 5, 10);
			groupButton.setBackground(d);
		}
		else
		{
			if (groupButton != null) {
				groupButton.setVisibility(View.INVISIBLE);
			}
		}

		if(containsSixOfClubs(cardsSelected) ) {

			// The flag makes the Show prompt, its audio and its hint run only once; after that,
			// reselecting the six of clubs only brings the lottie view to the front.
			if (!showButtonShownAtEndOfRS) {
				disableCards();
				hidePickCardTip();
				showTableActionWithAudio2(15);
				Drawable glowDrawable = createLayeredBackground(showButton.getBackground());
				showButton.setBackground(glowDrawable);
				showHintForScreen("showButton");
			}
			if (pickCardLottieView != null) {
				pickCardLottieView.bringToFront();
			}
			showButtonShownAtEndOfRS = true;
		}
		else {
			if(showButton != null) {
				showButton.setVisibility(View.INVISIBLE);
			}
		}

		// The click listeners are set again on every selection, replacing the previous ones. They
		// read rsScreenStatus when clicked, not when they were set.
		if(groupButton != null) {
			groupButton.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
				@Override
				public void fireEvent(View v) {

					CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_group_click",
							CTEncoder.getInstance().buildBasicEvent());
					hidePickCardTip();
					DisplayUtils.getInstance().log(TAG, RB_TAG + "groupButton.setOnClickListener():" + rsScreenStatus);
					// Only the group steps act on a click. Each one enables grouping before
					// groupSelectedCards and moves to the next tip, "1", "2" and then "3". Any
					// other state only logs.
					if ("2ndGroup".equalsIgnoreCase(rsScreenStatus)) {
						// Only the "2ndGroup" branch increments the counter here; the other steps
						// record progress through completeRummySchoolStep and
						// updateRummySchoolState.
						currentUserInteractionStatus++;
						table.setGroupingEnabled(true);
						groupSelectedCards();
						hidePickCardTip();
						showNewGroupTip2("1");
					} else if ("3rdGroup".equalsIgnoreCase(rsScreenStatus)) {
						table.setGroupingEnabled(true);
						groupSelectedCards();
						hidePickCardTip();
						completeRummySchoolStep(RummySchoolFragment2.this, "3rdGroup");
						updateRummySchoolState();
						showNewGroupTip2("2");
					} else if ("4thGroup".equalsIgnoreCase(rsScreenStatus)) {
						table.setGroupingEnabled(true);
						groupSelectedCards();
						hidePickCardTip();
						completeRummySchoolStep(RummySchoolFragment2.this, "4thGroup");
						updateRummySchoolState();
						showNewGroupTip2("3");
					}
				}
			});
		}

		if(discardButton != null) {
			discardButton.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
				@Override
				public void fireEvent(View v) {
					CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_discard_click",
							CTEncoder.getInstance().buildBasicEvent());
					// Hiding the tip is posted to the handler, so it runs after the rest of this
					// click handler, including discardSelectedCard.
					commonHandler.post(new Runnable() {
						@Override
						public void run() {
							hidePickCardTip();
						}
					});
					clearCardLayoutFaces();
					// The discarded id must be set before the step is completed and the card is
					// discarded, so later steps can see which card left the hand.
					setDiscardedCardId(RummySchoolFragment2.this, "c10");
					completeRummySchoolStep(RummySchoolFragment2.this, "1stDiscard");
					discardSelectedCard();
					updateRummySchoolState();
				}
			});
		}
	}

	/**
	 * Returns an empty list when the files directory is null or missing. Only names that start
	 * with the learn-rummy prefix and end in ".mp4" are kept, ordered by compareFileNames.
	 */
	public final ArrayList<File> getLearnRummyVideoFiles() {
		ArrayList<File> videoFiles = new ArrayList<>();
		// listFiles can return null even for an existing directory, for example on an I/O error.
		// The null check below guards against that.
		if (viewModel.getFilesDir() != null && viewModel.getFilesDir().exists()) {
			File[] files = viewModel.getFilesDir().listFiles();
			if (files != null) {
				for (File file : files) {
					if (file.getName().startsWith(StringConstants.LEARN_RUMMY_VIDEO_PREFIX) && file.getName().endsWith(".mp4")) {
						videoFiles.add(file);
					}
				}
			}
			Collections.sort(videoFiles, (file1, file2) -> compareFileNames(file1, file2));
			DisplayUtils.getInstance().log("File", "Videos in folder: " + videoFiles);
		}
		return videoFiles;
	}

	public final void showGroupTipForNewGroup2(String from)
	{
		DisplayUtils.getInstance().log(TAG, RB_TAG+ " showGroupTipForNewGroup():"+from);
		showPickOpenCardTipText2(from);
	}

	@Override
	public void setupShowSubmitButton()
	{
		super.setupShowSubmitButton();
		if(showSubmitButton != null) {
			Drawable glowDrawable = createLayeredBackground(showSubmitButton.getBackground());
			showSubmitButton.setBackground(glowDrawable);
		}
	}

	/**
	 * prefix is not used. Every key maps to a fixed raw resource.
	 */
	public final HashMap<String, Integer> getLrAudioResourceMap(String prefix) {

		HashMap<String, Integer> audioResourceMap = new HashMap<>();
		audioResourceMap.put("SOUND_LR_AUDIO_1A", R.raw.lr_aud_1a);
		audioResourceMap.put("SOUND_LR_AUDIO_1B", R.raw.lr_aud_1b);
		audioResourceMap.put("SOUND_LR_AUDIO_1C", R.raw.lr_aud_1c);
		audioResourceMap.put("SOUND_LR_AUDIO_1D", R.raw.lr_aud_1d);
		audioResourceMap.put("SOUND_LR_AUDIO_1E", R.raw.lr_aud_1e);
		audioResourceMap.put("SOUND_LR_AUDIO_1F", R.raw.lr_aud_1f);
		audioResourceMap.put("SOUND_LR_AUDIO_1G", R.raw.lr_aud_1g);
		audioResourceMap.put("SOUND_LR_AUDIO_1H", R.raw.lr_aud_1h);
		audioResourceMap.put("SOUND_LR_AUDIO_1J", R.raw.lr_aud_1j);
		audioResourceMap.put("SOUND_LR_AUDIO_1K", R.raw.lr_aud_1k);
		audioResourceMap.put("SOUND_LR_AUDIO_1L", R.raw.lr_aud_1l);
		audioResourceMap.put("SOUND_LR_AUDIO_1M", R.raw.lr_aud_1m);
		audioResourceMap.put("SOUND_LR_AUDIO_1N", R.raw.lr_aud_1n);
		audioResourceMap.put("SOUND_LR_AUDIO_1O", R.raw.lr_aud_1o);
		audioResourceMap.put("SOUND_LR_AUDIO_1P", R.raw.lr_aud_1p);
		audioResourceMap.put("SOUND_LR_AUDIO_1Q", R.raw.lr_aud_1q);
		audioResourceMap.put("SOUND_LR_AUDIO_1R", R.raw.lr_aud_1r);

		return audioResourceMap;
	}

	/**
	 * Drives the scripted sequence after each group step. All delays are measured from when this
	 * method is called, so for "0" the group animates at 5 s, the open card glows at 8 s and the
	 * open-deck hint shows at 11.5 s.
	 */
	public void showNewGroupTip2(String from) {
		DisplayUtils.getInstance().log(TAG, "rummy bassics showNewGroupTip():"+from);
		if("0".equalsIgnoreCase(from))
		{
			disableCards();
			showTableActionWithAudio2(1);

			ArrayList<Integer> cardsToHighlight = new ArrayList<Integer>();
			cardsToHighlight.add(1);
			cardsToHighlight.add(2);
			cardsToHighlight.add(3);
			highlightGroupOfCards2(cardsToHighlight);
			jokerCard.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");

			commonHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					ArrayList<Integer> cardsToHighlight = new ArrayList<Integer>();
					cardsToHighlight.add(1);
					cardsToHighlight.add(2);
					cardsToHighlight.add(3);
					animateCardGroup(RummySchoolFragment2.this, cardsToHighlight);
				}
			}, 5000);

			// This runnable and its siblings are posted with no token, so they still fire if the
			// user leaves the screen before the delay runs out.
			commonHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					openCard.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.green_transparent_border_highlight, null),null);
				}
			}, 8000);

			commonHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					showHintForScreen("openDeck");
				}
			}, 11500);
		}
		else if("1".equalsIgnoreCase(from))
		{
			disableCards();
			showTableActionWithAudio2(4);

			// In branch "1" the counter is incremented three times: once now, once after 4 s and
			// once after 7 s. The final check is then made with argument 8.
			currentUserInteractionStatus++;

			commonHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					playTableActionAudio(RummySchoolFragment2.this, 5);
					showCardHighlightForStep(RummySchoolFragment2.this, "2ndSequence");
					currentUserInteractionStatus++;

					commonHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							DisplayUtils.getInstance().log(TAG, RB_TAG+ " 2581 checkforUserInteractionStatus()--->"+currentUserInteractionStatus);
							currentUserInteractionStatus++;
							checkForUserInteractionStatus(RummySchoolFragment2.this,8 );

							commonHandler.postDelayed(new Runnable() {
								@Override
								public void run() {
									playTableActionAudio(RummySchoolFragment2.this, 6);

								}
							}, 300);

							ArrayList<Integer> cards = new ArrayList<Integer>();
							cards.add(0);
							cards.add(8);
							cards.add(11);
							highlightNextGroupCards(RummySchoolFragment2.this, cards);

							commonHandler.postDelayed(new Runnable() {
								@Override
								public void run() {
									hidePickCardTip();
									showCardHighlightForStep(RummySchoolFragment2.this, "3rdGroup");

									// The group button is enabled about 9.6 s after entry (4000 +
									// 3000 + 3000 + 2600 ms), after the "3rdGroup" highlight is in
									// place. The hint only shows if the button is visible at that
									// point.
									commonHandler.postDelayed(new Runnable() {
										@Override
										public void run() {
											groupButton.setEnabled(true);
											groupButton.setClickable(true);
											if (groupButton.getVisibility() == View.VISIBLE) {
												showHintForScreen("groupButton");
											}
										}
									}, 2600);
								}
							}, 3000);
						}
					}, 3000);
				}
			}, 4000);
		}
		else if("2".equalsIgnoreCase(from))
		{
			disableCards();
			showTableActionWithAudio2(7);
			currentUserInteractionStatus++;
			showCardHighlightWithArrow2("Set");
			commonHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					checkForUserInteractionStatus(RummySchoolFragment2.this,0 );
				}
			}, 4000);
		}
		else if("3".equalsIgnoreCase(from))
		{
			showTableActionWithAudio2(13);
			clearCardLayoutFaces();
			jokerCard.setForegroundCompat(null, null);
			commonHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// This step adds 3 at once rather than 1, so the counter reaches the value
					// that checkForUserInteractionStatus expects for the closing step.
					currentUserInteractionStatus = currentUserInteractionStatus + 3;
					checkForUserInteractionStatus(RummySchoolFragment2.this,0 );
				}
			}, 5000);
		}
	}


	/**
	 * postfix is not used. The keys match getLrAudioResourceMap, so either map can serve the same
	 * lookups with a different set of clips.
	 */
	public final HashMap<String, Integer> getHiAudioResourceMap(String postfix) {

		HashMap<String, Integer> audioResourceMap = new HashMap<>();
		audioResourceMap.put("SOUND_LR_AUDIO_1A", R.raw.lr_hi_1);
		audioResourceMap.put("SOUND_LR_AUDIO_1B", R.raw.lr_hi_2a);
		audioResourceMap.put("SOUND_LR_AUDIO_1C", R.raw.lr_hi_2b);
		audioResourceMap.put("SOUND_LR_AUDIO_1D", R.raw.lr_hi_3a);
		audioResourceMap.put("SOUND_LR_AUDIO_1E", R.raw.lr_hi_3b);
		audioResourceMap.put("SOUND_LR_AUDIO_1F", R.raw.lr_hi_3c);
		audioResourceMap.put("SOUND_LR_AUDIO_1G", R.raw.lr_hi_4a);
		audioResourceMap.put("SOUND_LR_AUDIO_1H", R.raw.lr_hi_4b);
		audioResourceMap.put("SOUND_LR_AUDIO_1J", R.raw.lr_hi_5a);
		audioResourceMap.put("SOUND_LR_AUDIO_1K", R.raw.lr_hi_5b);
		audioResourceMap.put("SOUND_LR_AUDIO_1L", R.raw.lr_hi_6a);
		audioResourceMap.put("SOUND_LR_AUDIO_1M", R.raw.lr_hi_6b);
		audioResourceMap.put("SOUND_LR_AUDIO_1N", R.raw.lr_hi_6c);
		audioResourceMap.put("SOUND_LR_AUDIO_1O", R.raw.lr_hi_6d);
		audioResourceMap.put("SOUND_LR_AUDIO_1P", R.raw.lr_hi_7a);
		audioResourceMap.put("SOUND_LR_AUDIO_1Q", R.raw.lr_hi_7b);
		audioResourceMap.put("SOUND_LR_AUDIO_1R", R.raw.lr_hi_7c);

		return audioResourceMap;
	}
}
