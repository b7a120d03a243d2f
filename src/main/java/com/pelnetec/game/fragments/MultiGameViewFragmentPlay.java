/*
 * Places text hints over the joker, closed deck, open deck and show card of a play-mode table, and
 * opens play-mode alert dialogs. showHintForView turns a view into a code from 1 to 4, or into all
 * four codes when no view is given. showCardHint turns each code into a hint view, a card and a
 * heading. positionHintView sizes the hint at once, then posts a Runnable that places it, so
 * placement runs after the pending layout pass and reads the sizes just set. closeTable always
 * redirects to the game, whatever redirection it is passed.
 */
package com.pelnetec.game.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.game.components.PlayCard;
import com.pelnetec.game.dialog.play.GameAlertDialogFragmentPlay;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class MultiGameViewFragmentPlay extends MultiGameViewFragment {

    @Override
    public void closeTable(Table inTable, int digitCount, GameConstants.Redirection inRedirection) {
        super.closeTable(inTable, digitCount, GameConstants.Redirection.Game);
    }

    /*
    Shows hint for card
     */
    public void showCardHint(Table inTable, int cardView) {

        TextView hintTextView = null;
        PlayCard playCard = null;
        String heading = "";

        // The codes match showHintForView: 1 is the joker, 2 the closed deck, 3 the open deck and
        // 4 the show card; the heading doubles as the source key that positionHintView branches
        // on.
        if (cardView == 1) {
            hintTextView = jokerHintTextView;
            heading = "Joker";
            playCard = jokerCard;
        } else if (cardView == 2) {
            hintTextView = closedDeckHintTextView;
            heading = "Closed";
            playCard = deckCard;
        } else if (cardView == 3) {
            hintTextView = openDeckHintTextView;
            heading = "Open";
            playCard = openCard;
        } else if (cardView == 4) {
            hintTextView = showCardHintTextView;
            playCard = showCardAnimation;
            heading = "Show";
        }

        positionHintView(hintTextView,playCard,heading,inTable);

    }

    /*
    Show alert dialog !
    */
    @Override
    public void showAlertDialog(Table table,String message) {
        // The alert reason is fixed at 40 here, unlike the overload that takes a reason;
        // getContext() must be a FragmentActivity for the cast to succeed.
        GameAlertDialogFragmentPlay alertDialog = new GameAlertDialogFragmentPlay(getContext(),table,40,message);
        alertDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "GameAlertDialogFragment");
    }

    /*
    For Positioning the hint Views.
     */
    public void positionHintView(final TextView inTextView, final PlayCard inPlayCard, final String source, final Table inTable) {
        DisplayUtils.getLogger().debug(TAG, "Play Card Hint - " + source + " - Attempting Update");
        // A missing or non-visible card makes the hint INVISIBLE, which keeps its layout space,
        // and skips all sizing and the posted placement.
        if (inPlayCard == null || inPlayCard.getVisibility() != View.VISIBLE) {
            if (inPlayCard == null) {
                DisplayUtils.getLogger().debug(TAG, "Play Card Hint - " + source + " - Fail - Card Null");
            } else {
                DisplayUtils.getLogger().debug(TAG, "Play Card Hint - " + source + " - Fail - Card Not Visible");
            }
            inTextView.setVisibility(View.INVISIBLE);
            return;
        } else {
            // Open and Closed hints are not made visible here; showDeckHints and hideDeckHints
            // control them.
            if (source.equalsIgnoreCase("Open") || source.equalsIgnoreCase("Closed")) {
                GameActivity activity=(((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getGameActivityForTable(inTable));
                // The Closed hint is as wide as the card less half of a 6.84% inset and is 18% of
                // the card's calculated height: a card 100 px wide and 140 tall gives an inset of
                // 6, a width of 97 and a height of 25 after integer division.
                if("Closed".equalsIgnoreCase(source) && activity.getFragmentForTable(table).deckCard!=null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) inTextView.getLayoutParams();
                    PlayCard playCard = activity.getFragmentForTable(table).deckCard;
                    int hintTextHeightPercent = 18;
                    int cardInset = (int) (inPlayCard.getMeasuredWidth() * (0.0684));
                    layoutParams.width = (inPlayCard.getWidth() - (cardInset /2));
                    layoutParams.height = (inPlayCard.getCalculatedHeight() * hintTextHeightPercent )/ 100;
                    inTextView.setLayoutParams(layoutParams);

                }
            } else if (source.equalsIgnoreCase("JOKER")) {
                GameActivity activity=(((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getGameActivityForTable(inTable));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) inTextView.getLayoutParams();
                if(activity.getFragmentForTable(table).deckCard!=null)
                {
                    // The joker hint is sized the same way but at 24% of the height, and it is
                    // shown with its own background only when the fragment for table has a deck
                    // card.
                    int hintTextHeightPercent = 24;
                    int cardInset = (int) (inPlayCard.getMeasuredWidth() * (0.0684));
                    layoutParams.width = (inPlayCard.getWidth() - (cardInset /2));
                    layoutParams.height = (inPlayCard.getCalculatedHeight() * hintTextHeightPercent )/ 100;
                    inTextView.setLayoutParams(layoutParams);
                    inTextView.setVisibility(View.VISIBLE);
                    inTextView.setBackgroundResource(R.drawable.joker_rounded_corners);
                }
            } else {
                // The Show hint is made visible here; its position is set in the posted Runnable.
                inTextView.setVisibility(View.VISIBLE);
            }
        }

            inTextView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                            if (source.equalsIgnoreCase("Joker")) {
                                // Rotating by -90 stands the hint on its side; x moves left by
                                // half the text width, half the text height and half the card's
                                // height-width gap, then right by 7 px.
                                inTextView.setRotation(-90);
                                int diff = (inPlayCard.getHeight() - inPlayCard.getWidth());
                                int extraBuffer = 7;
                                if (diff < 0) {
                                    diff = (diff * -1);
                                }
                                diff = diff / 2;
                                int extraHeight = inTextView.getHeight() / 2;
                                // For a 100x140 card and 120x30 text, diff is 20 and extraHeight
                                // is 15, so x is cardX - 60 - 15 - 20 + 7 = cardX - 88.
                                float diff1 = inPlayCard.getX() - (inTextView.getWidth() / 2) - extraHeight - diff + extraBuffer;
                                inTextView.setX(diff1);
                                // y centers the hint vertically on the card: with a card height of
                                // 140 and a text height of 30 it sits at cardY + 55.
                                inTextView.setY((inPlayCard.getY() + (inPlayCard.getHeight() / 2)) - (inTextView.getHeight() / 2));
                            }
                            else if (source.equalsIgnoreCase("Show")) {
                                ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
                                GameActivity gameActivity1 = applicationContainer.getGameActivityForTable(inTable);
                                // Placement needs the activity and fragment for this table; when
                                // either is missing, the hint stays where it was and only a debug
                                // line is logged.
                                if (gameActivity1 == null || gameActivity1.getFragmentForTable(inTable) == null) {
                                    if (gameActivity1 == null) {
                                        DisplayUtils.getLogger().debug(TAG, "Play Card Hint - " + source + " - Fail - Activity Null");
                                    } else {
                                        DisplayUtils.getLogger().debug(TAG, "Play Card Hint - " + source + " - Fail - Fragment Null");
                                    }
                                } else {
                                    int position[] = applicationContainer.getGameActivityForTable(inTable).getFragmentForTable(inTable).getCardLocation(true);

                                    DisplayUtils.getLogger().debug(TAG, "Location - PC: " + position[0] + ", " + position[1]);

                                    int startX = position[0];
                                    // x centers the hint over the card from the location given by
                                    // getCardLocation(true), and y puts the hint's bottom edge at
                                    // that location's top: at (300, 500), with a 100 px card and a
                                    // 60x20 hint, it lands at (320, 480).
                                    int x = (int) (startX + ((inPlayCard.getWidth() / 2) - (inTextView.getWidth() / 2)));
                                    inTextView.setX(x);
                                    int y = position[1] - inTextView.getHeight();
                                    inTextView.setY(y);

                                    DisplayUtils.getLogger().debug(TAG, "Play Card Hint - " + source + " - Success");

                                }
                            } else {
                                if(source.equalsIgnoreCase("Open"))
                                {
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) inTextView.getLayoutParams();

                                        // An empty open pile with the overlap view showing makes
                                        // the hint match the overlap view's width; otherwise the
                                        // hint stretches from the open card's left edge in the
                                        // window to the right end of phantomCards.
                                        if(inPlayCard.getSource()!=null && inPlayCard.getSource().equalsIgnoreCase("empty") && discardedOverlapView.getVisibility() == View.VISIBLE)
                                        {
                                            layoutParams.width =discardedOverlapView.getMeasuredWidth();
                                        }
                                        else
                                        {int[] rightLocation = new int[2];
                                            phantomCards.getLocationInWindow(rightLocation);
                                            int rightEnd = phantomCards.getMeasuredWidth() + rightLocation[0];

                                            int []openCardLocation =  new int[2];
                                            inPlayCard.getLocationInWindow(openCardLocation);
                                            int leftEnd = openCardLocation[0];
                                            int cardInset = (int) (inPlayCard.getMeasuredWidth() * (0.0684));
                                            int phantomCardInset = (int) (phantomCards.getMeasuredWidth() * (0.1f));

                                            // Each end is pulled in by half an inset, 6.84% of the
                                            // card and 10% of phantomCards: an open card at x 200
                                            // and 100 px wide, with phantomCards at 300 and 100 px
                                            // wide, gives 400 - 200 - 3 - 5 = 192.
                                            layoutParams.width = rightEnd - leftEnd -(cardInset /2) - (phantomCardInset/2) ;}
                                        layoutParams.height = (inPlayCard.getCalculatedHeight() * 18 )/ 100;
                                        inTextView.setLayoutParams(layoutParams);


                                    // getSource is null-checked here as it is above, so a null
                                    // source takes the open card branch.
                                    if(inPlayCard.getSource()!=null && inPlayCard.getSource().equalsIgnoreCase("empty") && discardedOverlapView.getVisibility() == View.VISIBLE) {
                                        inTextView.setX(discardedOverlapView.getX());}
                                    else
                                    {int cardInset = (int) (inPlayCard.getMeasuredWidth() * (0.0684));
                                        // The hint starts half an inset inside the card's left
                                        // edge, which matches the inset taken off the width above.
                                        inTextView.setX(inPlayCard.getX() + ((float)cardInset/2));}


                                }
                                else
                                {
                                    // The Closed hint is centered horizontally on the deck card.
                                    inTextView.setX(inPlayCard.getX() + (inPlayCard.getWidth() / 2) - (inTextView.getWidth() / 2));
                                }
                                // Only Open and Closed hints reach this shared block, which aligns
                                // the hint's bottom with the card's calculated bottom; Joker and
                                // Show hints skip the background, colour and z-order changes.
                                inTextView.setY(inPlayCard.getY() + (inPlayCard.getCalculatedHeight() * 1F) - (inTextView.getMeasuredHeight()));
                                inTextView.setBackgroundResource(R.drawable.open_rounded_corners);
                                inTextView.setTextColor(getResources().getColor(R.color.grey_3D3D3D));
                                inTextView.bringToFront();
                                // The hint comes to the front first and the turn-missed toast
                                // container and view come after it, so the toast stays above the
                                // hint.
                                if (turnMissedToastRL != null) {
                                    turnMissedToastRL.bringToFront();
                                }
                                if (getTurnMissedToastView() != null && getTurnMissedToastView().getVisibility() == View.VISIBLE) {
                                    getTurnMissedToastView().bringToFront();
                                }
                                inTextView.setLongClickable(false);
                                inTextView.setClickable(false);
                                DisplayUtils.getLogger().debug(TAG, "Play Card Hint - " + source + " - Success");
                                try {

                                    // Once an Open or Closed hint is placed, the fragment's
                                    // current player is refreshed; a failure here is only printed
                                    // and leaves the placement as it is.
                                    GameActivity gameActivity1 = (((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getGameActivityForTable(inTable));
                                    if (gameActivity1 != null && gameActivity1.getFragmentForTable(inTable) != null) {
                                        gameActivity1.getFragmentForTable(inTable).updateCurrentPlayer();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }


                    } catch (Exception e) {
                        // Any exception during placement is printed, and the hint keeps whatever
                        // position it had reached.
                        e.printStackTrace();
                    }

                }
            });
        }

    /*
    Show deck Hints !
    */
    @Override
    public void showDeckHints() {
        try {
            // Both deck hints are shown together; an exception is printed rather than thrown.
            closedDeckHintTextView.setVisibility(View.VISIBLE);
            openDeckHintTextView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
    For Refreshing the Table !
     */
    @Override
    public void refreshTable(Table inTable) {
        super.refreshTable(inTable);
    }


    /*
    For Loading the LobbyAmount !!!!
     */
    @Override
    public void loadLobbyAmount() {
        String lobbyCashAmount = ((ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer()).getPlayer().getPlayerBalance();
        // The player's balance string is parsed into lobbyAmount, so "1250.50" becomes 1250.5.
        lobbyAmount = Double.parseDouble(lobbyCashAmount);
    }

    /*
    Show alert dialog !
    */
    @Override
    public void showAlertDialog(int alertReason, String message,Table table) {
        // Unlike the other overload, the caller supplies the alert reason here.
        GameAlertDialogFragmentPlay alertDialog = new GameAlertDialogFragmentPlay(getContext(),table,alertReason,message);
        alertDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "GameAlertDialogFragment");
    }

    @Override
    public void hideDeckHints() {
        try {
            // GONE removes the hints from the layout, unlike the INVISIBLE that positionHintView
            // uses for a missing card.
            closedDeckHintTextView.setVisibility(View.GONE);
            openDeckHintTextView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void showHintForView(Table table,View inView,String origin) {

        int cardType = 0;

        // Only a null view with the origin "All" (in any case) requests every hint; each one is
        // then placed on its own, so a missing card hides only its own hint.
        if ((inView == null) && origin.equalsIgnoreCase("All")) {
            showCardHint(table,1);
            showCardHint(table,2);
            showCardHint(table,3);
            showCardHint(table,4);
            return;
        }

        // Views are matched by identity against the four card fields; any other view leaves the
        // code at 0 and shows nothing.
        if (inView == jokerCard) {
            cardType = 1;
        } else if (inView == deckCard) {
            cardType = 2;
        } else if (inView == openCard) {
            cardType = 3;
        } else if (inView == showCardAnimation) {
            cardType = 4;
        }

        if (cardType != 0) {
            showCardHint(table,cardType);
        }
    }
}
