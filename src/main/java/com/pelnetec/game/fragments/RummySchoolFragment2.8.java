package com.pelnetec.game.fragments;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.game.components.PlayCard;
import com.pelnetec.game.components.ThreeLayerImageView;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.clickeventmanager.LobbyClickEventManager;
import com.pelnetec.lobby.listeners.CustomClickListner;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Step-two fragment of the rummy tutorial table; it adds Hindi hint texts, a guided play-card hint
 * layout and a submit button over the base multi-game view.
 */
public class RummySchoolFragment2 extends MultiGameViewFragment {

	private boolean isShowConfirmed = false;


	/**
	 * The language argument is not read; the map always holds the Hindi texts, keyed by tutorial
	 * step.
	 */
	public HashMap<String, String> buildTranslations(String languageType){
		HashMap<String,String> map = new HashMap<>();
		map.put("How_It_Starts","शुरू करें");
		map.put("cards_will_be_dealt_to_each_player_on_the_table","खिलाड़ी को टेबल पर 13 कार्ड बांटे जाएंगे।");
		map.put("Pick_a_open_deck_card","ओपन डेक से कार्ड चुनें");
		map.put("TO_FORM_PURE_SEQUENCE","प्योर सीक्वेंस बनाने के लिए, ओपन डेक से 10 का हुकुम चुनें।");
		map.put("WELL_DONE","शाबाश!");
		map.put("YOU_HAVE_SUCCESSFULLY_PICK_AN_OEN_DECK","आपने सफलतापूर्वक ओपन डेक से एक कार्ड चुना है।");
		map.put("FORM_A_PURE_SEQUENCE","प्योर सीक्वेंस बनाएं");
		map.put("PURE_SEQUENCE_IS_AVAILABLE_GROUP_THE_CARD","प्योर सीक्वेंस उपलब्ध है। कार्ड्स को ग्रुप करें।");
		map.put("WELL_DONE_2","शाबाश!");
		map.put("YOU_HAVE_JUST_MADE_PURE_SEQUENCE","आपने अभी एक प्योर सीक्वेंस बना लिया है।");
		map.put("SECOND_SEQUENCE","सीक्वेंस");
		map.put("YOU_ALSO_HAVE_AN_IMPURE_SEQUENCE","आपके कार्ड्स में एक इम्प्योर सीक्वेंस भी है।");
		map.put("FORM_A_SET","सेट बनाएं");
		map.put("SET_IS_AVAILABLE_GROUP_THE_CARDS","सेट उपलब्ध है। कार्ड्स को ग्रुप करें।");
		map.put("WELL_DONE_3","शाबाश!");
		map.put("YOU_HAVE_JUST_MADE_A_VALID_SET","आपने अभी एक मान्य सेट बना लिया है।");
		map.put("DISCARD_A_CARD","एक कार्ड डिस्कार्ड");
		map.put("BEFORE_YOUR_TURN_END_YOU_NEED_TO_DISCARD_AN_CARD","अपनी बारी खत्म करने से पहले, आपको एक अनचाहा कार्ड डिस्कार्ड करना है");
		map.put("OPPONENT_TURN","ओपोनेंट की बारी");
		map.put("ITS_YOUR_OPPONENT_TURN","अब आपके ओपोनेंट की बारी है।");
		map.put("PICK_A_CLOSED_DECK_CARD","क्लोज्ड डेक से कार्ड चुनें");
		map.put("AS_AN_OPEN_DECK_CARD_IS_NOT_USEFUL","चूंकि ओपन डेक कार्ड उपयोगी नहीं है, क्लोज्ड डेक से एक कार्ड चुनें।");
		map.put("WELL_DONE_4","शाबाश!");
		map.put("YOU_HAVE_GOT_A_USEFUL_CARD_TOFORM_A_SEQUENCE","आपको सीक्वेंस बनाने के लिए एक उपयोगी कार्ड मिला है।");
		map.put("FORM_A_FINAL_SEQUENCE","अंतिम सीक्वेंस बनाएं");
		map.put("SEQUENCE_IS_AVAILABLE_GROUP_THE_CARDS","सीक्वेंस  उपलब्ध है। कार्ड्स को ग्रुप करें।");
		map.put("WELL_DONE_5","शाबाश!");
		map.put("YOU_HAVE_FORMED_ALL_VALID_SEQUENCE_AND_SET","आपने सभी मान्य सीक्वेंस  और सेट बना लिए हैं।");
		map.put("PLACE_A_SHOW","शो करें");
		map.put("SELECT_THE_LEFTOVER_CARD_TO_DECLARE_SHOW","बचे हुए कार्ड को चुनकर शो करें।");
		map.put("NEXT_TAP_ON_SHOW_BUTTON","शो बटन पर टैप करें।");
		map.put("FINAL_STEP_SUBMIT_YOUR_CARDS_TO_COMPLETE_THE_GAME","अंतिम चरण, खेल पूरा करने के लिए अपने कार्ड्स जमा करें।");
		map.put("this_is_you", "यह आप हैं");
		map.put("This_is_your_Opponent", "यह आपका ओपोनेंट है");
		map.put("These_are_your_13_cards","ये आपके 13 कार्ड हैं");
		map.put("You_got_the_higher_card","आपको हाई कार्ड मिला, आप पहले शुरू करेंगे।");
		DisplayUtils.getInstance().log(TAG,"LR phase 2 map size:"+map.size());
		return map;
	}

	@Override
	public void onShowCardClick(String source){
		// The show is handled before the analytics event is sent, so the event fires even if
		// handling changes the view.
		handleShowCard(source);
		CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_showcard_click", CTEncoder.getInstance().buildBasicEvent());
	}
	/**
	 * Every card is disabled and made unclickable, highlighted or not; only the cards whose child
	 * index is in the list get the green border.
	 */
	public final void highlightSelectedCards(ArrayList<Integer> cardIDsShown) {
		for(int i=0;i<cardLayout.getChildCount();i++) {
		ThreeLayerImageView playCard = (ThreeLayerImageView)cardLayout.getChildAt(i);
		// Clears any earlier foreground first, so highlights from a previous call never remain.
		playCard.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");
		if (containsInt(cardIDsShown, i)) {
			playCard.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.green_transparent_border_highlight, null), null);
			playCard.setEnabled(false);
			playCard.setClickable(false);
		} else {
			playCard.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");
			playCard.setEnabled(false);
			playCard.setClickable(false);
		}
	}}

	public void updatePlayCardHint(final TextView textView, final PlayCard card, final String source,final Table table){
		DisplayUtils.getInstance().log(TAG,"Play Card Hint - "+ source + " - Attempting Update");
		// A null or non-visible card hides the hint and stops here, so no layout or post runs for
		// it.
		if(card == null || card.getVisibility() != View.VISIBLE){
			if(card == null)
			{
				DisplayUtils.getInstance().log(TAG,"Play Card Hint - "+ source + " - Fail - Card Null");
			}
			else
			{
				DisplayUtils.getInstance().log(TAG,"Play Card Hint - "+ source + " - Fail - Card Not Visible");
			}
			textView.setVisibility(View.INVISIBLE);
			return;
		}
		if(source.equalsIgnoreCase("Open") || source.equalsIgnoreCase("Closed")) {
			ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
			GameActivity activity = applicationContainer.getGameActivityForTable(table);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
			if("Closed".equalsIgnoreCase(source)){
				// Only the Closed source resizes the hint, to the deck card's width and 18% of its
				// calculated height; an Open hint is sized later, inside the posted block.
				if(activity.getFragmentForTable(this.table).deckCard != null){
					PlayCard deckCard = activity.getFragmentForTable(this.table).deckCard;
					int height = (18 * deckCard.getCalculatedHeight()) / 100;
					layoutParams.width = deckCard.getWidth();
					layoutParams.height = height;
					textView.setLayoutParams(layoutParams);
				}
			}
		}else if(source.equalsIgnoreCase("JOKER")){
			RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) textView.getLayoutParams();
			// Joker hints are taller, 24% of the card height, and narrowed by the same 6.84% trim
			// used for open cards.
			int height=(24*card.getCalculatedHeight())/100;
			int offset= (int) (0.0684*card.getMeasuredWidth());
			int width=card.getWidth()-offset;
			layoutParams.width=width;
			layoutParams.height=height;
			textView.setLayoutParams(layoutParams);
			textView.setVisibility(View.VISIBLE);
			textView.setBackgroundResource(R.drawable.joker_rounded_corners);
		}else {
			textView.setVisibility(View.VISIBLE);
		}
		// Position the hint once the text view has been laid out
		textView.post(new Runnable() {
			@Override
			public void run() {
				if(source.equalsIgnoreCase("Joker")) {
					textView.setRotation(-90);
					// The joker hint is rotated by -90 degrees, so its laid-out box and its drawn
					// box differ; half the height/width gap shifts it back to sit beside the
					// card's left edge.
					int diff = card.getHeight() - card.getWidth();
					diff = (diff < 0) ? (diff * -1) : diff;
					int offset = (diff / 2);
					// Example: card 100 wide and 140 high gives diff 40 and offset 20, so the
					// rotated label ends 20 px further left, then 10 px back right.
					textView.setX((card.getX()) - textView.getWidth() / 2 - textView.getHeight() / 2 - offset + (float)10);
					textView.setY(card.getY() + card.getHeight()/2 - textView.getHeight()/2);
				}else if(source.equalsIgnoreCase("Show")){
					ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
					GameActivity activity = applicationContainer.getGameActivityForTable(table);
					if(activity != null && activity.getFragmentForTable(table) != null) {
						// The location array is read as x at index 0 and y at index 1; the hint is
						// centred over the card horizontally and placed just above it.
						int [] coordinates = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).getPlayCardLocation(true);
						DisplayUtils.getInstance().log(TAG,"Location - PC: " + coordinates[0] + ", " + coordinates[1]);
						textView.setX(coordinates[0] + card.getWidth()/2 - textView.getWidth() / 2);
						textView.setY(coordinates[1] - textView.getHeight());
						DisplayUtils.getInstance().log(TAG,"Play Card Hint - "+ source + " - Success");
					} else if(activity == null){
						DisplayUtils.getInstance().log(TAG,"Play Card Hint - "+ source + " - Fail - Activity Null");
					} else {
						DisplayUtils.getInstance().log(TAG,"Play Card Hint - "+ source + " - Fail - Fragment Null");
					}
				}else {
					try {
						if(source.equalsIgnoreCase("Open")) {
							RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
							int width = 0;
							// A card sourced as "empty" marks an empty discard slot; when the
							// overlap view is shown the hint takes that view's width and x so it
							// covers the stacked discards.
							if (card.getSource() != null && card.getSource().equalsIgnoreCase("empty")) {
								if (discardedOverlapView.getVisibility() == View.VISIBLE) {
									width = discardedOverlapView.getMeasuredWidth();
								} else {
									width = card.getMeasuredWidth();
									// Trims 6.84% of the card width so the hint stays inside the
									// card's rounded edge; a 200 px card gives offset 13 and width
									// 187.
									int offset = (int) (0.0684F * card.getMeasuredWidth());
									width = width - offset;
								}
							} else {
								width = card.getMeasuredWidth();
								int offset = (int) (0.0684F * card.getMeasuredWidth());
								width = width - offset;
							}
							layoutParams.width = width;
							// Hint height is 18% of the card's calculated height; 250 gives 45.
							layoutParams.height = (18 * card.getCalculatedHeight()) / 100;
							textView.setLayoutParams(layoutParams);
							if(card.getSource() != null && card.getSource().equalsIgnoreCase("empty") && discardedOverlapView.getVisibility() == View.VISIBLE) {
								textView.setX(discardedOverlapView.getX());
							} else {
								int offset = (int) (0.0684 * card.getMeasuredWidth());
								// Shifts right by half the trim so the narrower hint is centred on
								// the card.
								textView.setX(card.getX() + offset / 2.0F);
							}
						} else {
							textView.setX(card.getX() + card.getWidth() / 2 - textView.getWidth() / 2);
						}
						// Aligns the hint's bottom with the card's bottom, using the calculated
						// rather than the laid-out height.
						textView.setY(card.getY() + (card.getCalculatedHeight() * 1) - textView.getMeasuredHeight());
						textView.setBackgroundResource(R.drawable.open_rounded_corners);
						textView.setTextColor(getResources().getColor(R.color.grey_3D3D3D));
						textView.bringToFront();
						textView.setLongClickable(false);
						textView.setClickable(false);
						DisplayUtils.getInstance().log(TAG, "Play Card Hint - " + source + " - Success");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
						GameActivity activity = applicationContainer.getGameActivityForTable(table);
						// The table fragment is told the hint changed only on the Open and default
						// paths, not for Joker or Show.
						if (activity != null && activity.getFragmentForTable(table) != null)
							activity.getFragmentForTable(table).onHintUpdated();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	@Override
	public void onCardDragEnd() {
		super.onCardDragEnd();
		DisplayUtils.getInstance().log(TAG,"cardDragEnd:::isShowConfirmed:" + isShowConfirmed );
	}

	@Override
	public void addSubmitButton(int[] location){
		// The button is created once; later calls neither move it to the new location nor add it
		// again.
		if(showSubmitButton == null){
			showSubmitButton = new Button(getContext());
			showSubmitButton.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
				@Override
				public void fireEvent(View v) {
					onSubmitButtonClick();
				}
			});

			int width = (int) getContext().getResources().getDimension(R.dimen.sortBtnWidth);
			// Width comes from a fixed dimension while height comes from the second entry of the
			// sort button dimensions.
			int height = (int) getContext().getResources().getDimension(sortButtonDimens[1]);
			showSubmitButton.setText("Submit");
			showSubmitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sortButtonTextSize));
			showSubmitButton.setId(R.id.showSubmitButtonId);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width,height);
			int pdf = (int) getResources().getDimension(R.dimen.paddingForSortText);
			showSubmitButton.setPadding(0,0,0,pdf);
			showSubmitButton.setX(location[0]);
			showSubmitButton.setY(location[1]);
			showSubmitButton.setTextColor(Color.WHITE);
			showSubmitButton.setLayoutParams(layoutParams);
			showSubmitButton.setBackgroundResource(showButtonBackground);
			// Added straight onto the game table and raised so it draws above the cards.
			gameTable.addView(showSubmitButton);
			showSubmitButton.bringToFront();
		}
	}


}
