/*
 * A card view that takes its size from the screen, its location code or a custom size, and shows a
 * card image chosen from a source string, with overlay glow and border. Setting a source parses it
 * into a card number and joker flag, swaps the image through setSourceCard and queues a delayed
 * TableUtil refresh. The open card also keeps a pile of earlier sources, which removeLastOpenCard
 * pops and writes back to the table. Measurement recomputes the size and may fit it to the
 * background's aspect ratio; that size then drives layout params, border and highlight bounds.
 */
package com.pelnetec.game.components;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.enums.ThemeType;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.model.ToolTips;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.logging.RummyLogger;

import java.util.ArrayList;

public class PlayCard extends ThreeLayerImageView {

	private static final String TAG = PlayCard.class.getSimpleName();
	/**
	 * Cards with this location code turn their background layer off in isBackgroundEnabled.
	 */
	public static final int LOCATION_TYPE_CFS = 4;
	public static final float BO1_CFS_WINNER_BACKGROUND_CARD_SCALE_FACTOR = 0.8f;
	public static final float DEFAULT_CARD_BORDER_WIDTH_FACTOR = 0.034f;
	public static final float DEFAULT_CFS_WINNER_BACKGROUND_CARD_SCALE_FACTOR = 0.9f;
	public static final float CFS_WINNER_BACKGROUND_CARD_BORDER_WIDTH_FACTOR = 0.04f;
	private final RelativeLayout gameTable;
	private boolean isTobeDragAndDrop;
	private boolean isSelected;
	private boolean isMarked;
	private boolean isBackgroundCard = false;
	private boolean shouldDrawShadow = false;

	private RectF mBounds;
	private Paint mShadowPaint;

	private boolean isShowHighlight = false;
	/**
	 * True while the pick glow is on screen, so it keeps drawing on later frames after the table
	 * has recorded it as shown.
	 */
	private boolean isPickCardGlowActive = false;

	private PlayerStatus playerStatus = PlayerStatus.NONE;
	private boolean isJokerCard;
	private int cardNumber;
	private int sourceCardIndex;
	private int sourceGroupIndex;
	/**
	 * Open pile sources, oldest first and top last. setSource appends to it and removeLastOpenCard
	 * pops from the end, so it must be set before either is used on an open card.
	 */
	private ArrayList<String> openCardSources;
	private String source;
	private boolean isOpenCard;
	private boolean isCutJokerCard;
	private boolean isPositioned;
	private Paint mBorderPaint;
	private boolean isStartGameAnimationCard;
	private boolean isToBeDiscarded;
	private boolean isToPlaceShow;
	private Table table;
	/**
	 * Card size in pixels, set by updateCalculatedSize and possibly rescaled by applyMeasuredSize;
	 * layout params, measured size, border and highlight bounds all read it.
	 */
	private int calculatedWidth, calculatedHeight;
	private ThemeType themeType = ThemeType.DEFAULT;
	private Drawable highlightDrawable = null;
	private Paint dropMaskPaint;
	private ApplicationContainer applicationContainer;
	/**
	 * Location code, with -1 meaning none. Without a game table, values 1 and 6 select sizes; 4 is
	 * LOCATION_TYPE_CFS. Any value other than -1 lets applyMeasuredSize fit the background.
	 */
	int location = -1;
	private boolean isshouldAddBottomInsetForJoker = false;
	private boolean isCustomHW;
	private int customW;
	private int customH;

	/**
	 * The size computed here runs before any id or location is set. It therefore falls back to the
	 * hand size when there is a game table, or stays zero without one; onMeasure recomputes it
	 * later.
	 */
	public PlayCard(Context context, RelativeLayout gameTable, Table table, ThemeType themeType) {
		super(context);
		this.gameTable = gameTable;
		this.table = table;
		super.setMtable(table);
		this.themeType = themeType;
		updateCalculatedSize();
		applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

	}

	private int[] getScreenWidthAndHeight() {
		int actualWidth = getResources().getDisplayMetrics().widthPixels;
		int actualHeight = getResources().getDisplayMetrics().heightPixels;

		int screenWidth;
		int screenHeight;

		// Landscape: the longer side is the width
		if (actualWidth < actualHeight) {
			screenWidth = actualHeight;
			screenHeight = actualWidth;
		} else {
			screenWidth = actualWidth;
			screenHeight = actualHeight;
		}

		actualHeight = screenHeight;
		actualWidth = screenWidth + DisplayUtils.getInstance().getNavBarOffset(getContext());

		return new int[]{actualWidth, actualHeight};
	}

	public PlayCard(Context context, RelativeLayout gameTable, Table table, boolean isBackgroundCard, ThemeType themeType) {
		super(context);
		this.gameTable = gameTable;
		this.table = table;
		super.setMtable(table);
		this.isBackgroundCard = isBackgroundCard;
		this.themeType = themeType;
		updateCalculatedSize();
		applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
	}

	/**
	 * Fixes the size to the given values and skips all screen-based sizing; the height parameter
	 * comes before the width.
	 */
	public PlayCard(Context context, RelativeLayout gameTable, Table table, int height, int width, ThemeType themeType) {
		super(context);
		this.gameTable = gameTable;
		this.table = table;
		super.setMtable(table);
		this.themeType = themeType;
		this.customW = width;
		this.customH = height;
		this.isCustomHW = true;
		updateCalculatedSize();
		applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
	}

	@Override
	public boolean isBackgroundEnabled() {
		if (location == LOCATION_TYPE_CFS) return false;
		return true;
	}

	/**
	 * An open card whose source is "empty" hides its foreground layer, matching the blanked
	 * foreground that setSourceCard gives it.
	 */
	@Override
	public boolean isForegroundEnabled() {
		if (isOpenCard || getId() == R.id.openCardId) {
			if (source != null) {
				if (source.equalsIgnoreCase("empty")) {
					return false;
				}
			}
		}
		return super.isForegroundEnabled();
	}

	@Override
	public void setSourceCard(@Nullable Drawable backgroundSource, int foregroundSource, @Nullable String backgroundTag, @Nullable String foregroundTag) {
		// For an empty open card, the foreground resource is forced to 0 and the background tag to
		// "dummyempty", whatever the caller passed.
		if (isOpenCard || getId() == R.id.openCardId) {
			if (source != null) {
				if (source.equalsIgnoreCase("empty")) {
					foregroundSource = 0;
					backgroundTag = "dummyempty";
				}
			}
		}
		super.setSourceCard(backgroundSource, foregroundSource, backgroundTag, foregroundTag);
	}

	public int getCalculatedHeight() {
		return calculatedHeight;
	}

	public int getCalculatedWidth() {
		return calculatedWidth;
	}

	public int getCardNumber() {
		return cardNumber;
	}

	public boolean getIsBackgroundCard() {
		return isBackgroundCard;
	}

	public ArrayList<String> getOpenCardSources() {
		return openCardSources;
	}

	public String getSource() {
		return source;
	}

	public int getSourceCardIndex() {
		return sourceCardIndex;
	}

	public int getSourceGroupIndex() {
		return sourceGroupIndex;
	}

	public Table getTable() {
		return table;
	}

	/**
	 * Shrinks the hit rectangle by about 6.8% of its width and 4.8% of its height, half on each
	 * side. A 100 by 140 rectangle loses 6 pixels each way, 3 from every edge.
	 */
	public Rect getVisibleRect() {
		double leftOffset, topOffset;
		Rect cardRect = new Rect();
		getHitRect(cardRect);
		leftOffset = 0.0684;
		topOffset = 0.0476;
		int leftWidth = (int) (cardRect.width() * leftOffset);
		int topHeight = (int) (cardRect.height() * topOffset);
		int rightWidth = (int) (cardRect.width() * leftOffset);
		int bottomHeight = (int) (cardRect.height() * topOffset);
		return new Rect(cardRect.left + leftWidth / 2, cardRect.top + topHeight / 2, cardRect.right - rightWidth / 2, cardRect.bottom - bottomHeight / 2);
	}

	/**
	 * Rules apply in order. A null jokerSource never matches, and number -1 matches only jr or jb.
	 * Number 0 with any other source fails. Past those checks, a card flagged as joker always
	 * matches; with jr or jb it matches when cardNumber is 1; otherwise number 7 matches a card
	 * numbered 7.
	 */
	public boolean matchesJoker(String jokerSource, int number) {
		CommonMethods.logMessage("PlayCard inside am I Joker " + jokerSource + " ---- " + number + " ----  " + cardNumber + " ----  " + source);
		if (jokerSource == null) return false;
		if (number == 0 && !jokerSource.equalsIgnoreCase("jr") && !jokerSource.equalsIgnoreCase("jb"))
			return false;
		if (number == -1) {
			if (jokerSource.equalsIgnoreCase("jr") || jokerSource.equalsIgnoreCase("jb"))
				return true;
			else return false;
		}
		if (isJokerCard) return true;
		if (jokerSource.equalsIgnoreCase("jr") || jokerSource.equalsIgnoreCase("jb")) {
			if (cardNumber == 1)
				return true;
		} else if (number == cardNumber) return true;

		return false;
	}

	@Override
	public boolean isSelected() {
		return isSelected;
	}

	/**
	 * A custom size wins. With a game table, the card id picks the "community", "deckcard" or
	 * "hand" size from TableUtil. Without one, location 6 takes 8% of screen width and 19% of
	 * height, so a 2000 by 1000 screen gives 160 by 190. Location 1 starts at window width over
	 * 10.8 plus 5 for height (1080 gives 100 by 105) before TableUtil scales it. Any other case
	 * keeps the previous size.
	 */
	public final void updateCalculatedSize() {
		try {
			if(isCustomHW) {
				calculatedHeight = customH;
				calculatedWidth = customW;
			} else {
				if (gameTable != null) {
					Point screenSize = DisplayUtils.getInstance().getScreenSize(getContext(), true);
					String type = "hand";
					if (getId() == R.id.cutJokerId || getId() == R.id.openCardId || getId() == R.id.showCardId) {
						type = "community";
					} else if (getId() == R.id.deckCardId) {
						type = "deckcard";
					}
					int[] dimen = TableUtil.getInstance().getCardSize(type, screenSize.x, screenSize.y);
					calculatedWidth = dimen[0];
					calculatedHeight = dimen[1];
				} else if (location == 6) {
					Point screenSize = DisplayUtils.getInstance().getScreenSize(getContext(), true);
					calculatedWidth = (int) (screenSize.x * .08f);
					calculatedHeight = (int) (screenSize.y * .19f);
				} else if (location == 1) {
					// Requires the context to be an Activity; otherwise the cast throws, the
					// exception is printed and the size stays as it was.
					DisplayMetrics metrics = new DisplayMetrics();
					((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
					calculatedWidth = (int) (metrics.widthPixels / 10.8);
					calculatedHeight = calculatedWidth + 5;
					int[] dimen = TableUtil.getInstance().getScaledCardSize(calculatedWidth, calculatedHeight, false);
					calculatedWidth = dimen[0];
					calculatedHeight = dimen[1];
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the border rectangle and stroke paint from the current size. With width 100, height
	 * 140 and factor 0.04 the stroke is 4 pixels. A background card is inset 3 and 3, giving
	 * bounds 3,3 to 97,137; other cards use 1.5 times the insets, 5 and 4.
	 */
	public final void setupBorderPaint(int color, boolean withShadow, float widthFactor) {
		try {
			int[] xy = new int[2];
			getLocationInWindow(xy);
			float borderFactor = widthFactor;

			int borderWidth = (int) (calculatedWidth * borderFactor);
			int borderInset = (int) (calculatedWidth * 0.0342f);
			int borderInsetVertical = (int) (calculatedHeight * 0.0238f);
			if (!isBackgroundCard) {
				borderInset = (int) (calculatedWidth * 0.0342f * 1.5);
				borderInsetVertical = (int) (calculatedHeight * 0.0238f * 1.5);
			}

			mBounds = new RectF(borderInset, borderInsetVertical, calculatedWidth - borderInset,
					calculatedHeight - borderInsetVertical);

			mBorderPaint = new Paint();
			mBorderPaint.setStrokeWidth(borderWidth);
			mBorderPaint.setColor(color);
			mBorderPaint.setStyle(Paint.Style.STROKE);

			mShadowPaint = new Paint();
			if (withShadow) {
				// The shadow uses the border colour itself, with a 10 pixel blur offset 5 pixels
				// up and left.
				mBorderPaint.setShadowLayer(10.0f, -5.0f, -5.0f, color);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Corner radius is 10% of the width for a background card, and otherwise twice the truncated
	 * stroke width. At width 100 and factor 0.04 that is 10 or 8. Paints are rebuilt on every
	 * call, so a new colour or factor shows on the next draw.
	 */
	public void drawBorder(Canvas canvas, int color, boolean withShadow, float widthFactor) {
		int cornerRadius = (int) (calculatedWidth * 0.1);
		if(!isBackgroundCard) {
			cornerRadius = (int)(calculatedWidth*widthFactor)*2;
		}
		setupBorderPaint(color, withShadow, widthFactor);

		canvas.drawRoundRect(mBounds, (float) cornerRadius, (float) cornerRadius, mBorderPaint);

	}

	public final void drawPickCardGlow(Canvas canvas) {
		try {
			// The pick glow shows only for the seated player's turn on the open card, while a pick
			// is allowed, and only once: it is marked as shown when first drawn and stays drawn
			// until those conditions stop holding.
			boolean canShowGlow = table != null && !TextUtils.isEmpty(table.getSeatPlayerId()) && table.getSeatPlayerId().equalsIgnoreCase(applicationContainer.getPlayer().getUserName()) && isOpenCard && TableUtil.getInstance().canPickCard(table) && TableUtil.getInstance().isTurnActive(table) && !table.isGameEnded() && TableUtil.getInstance().isTooltipEnabled(ToolTips.PICK_CARD_GLOW, table);
			if (canShowGlow && (isPickCardGlowActive || !TableUtil.getInstance().isPickCardGlowShown(table))) {
				drawHighlight(canvas);
				TableUtil.getInstance().markPickCardGlowShown(table);
				isPickCardGlowActive = true;
			} else {
				// Once reset, the glow returns on a later frame only if the table has not yet
				// recorded it as shown.
				isPickCardGlowActive = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The glow is drawn first, so a background card's border lands on top of it.
	 */
	public final void drawOverlays(Canvas canvas) {

		drawPickCardGlow(canvas);
		if (isBackgroundCard) {
			int btnOuterGlowColor = getContext().getResources().getColor(R.color.btn_outer_glow_color);
			drawBorder(canvas, btnOuterGlowColor, shouldDrawShadow, CFS_WINNER_BACKGROUND_CARD_BORDER_WIDTH_FACTOR);

		}

	}

	public boolean getIsMarked() {
		return isMarked;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawOverlays(canvas);
	}

	/**
	 * The size is recomputed here because the id, location or table may have changed since
	 * construction; the parent's measured size is then replaced and the measure specs are ignored.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		updateCalculatedSize();
		applyMeasuredSize(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Size and visibility changes both queue a delayed TableUtil refresh.
	 */
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		scheduleUpdate();
	}

	@Override
	public void onVisibilityChanged(@NonNull View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		scheduleUpdate();
	}

	public boolean getIsPositioned() {
		return isPositioned;
	}

	public boolean getIsStartGameAnimationCard() {
		return isStartGameAnimationCard;
	}

	public boolean getIsToBeDiscarded() {
		return isToBeDiscarded;
	}

	public boolean getIsToPlaceShow() {
		return isToPlaceShow;
	}

	public void setIsBackgroundCard(Boolean isBackgroundCard) {
		this.isBackgroundCard = isBackgroundCard;
	}

	public void setIsshouldAddBottomInsetForJoker(boolean isshouldAddBottomInsetForJoker) {
		this.isshouldAddBottomInsetForJoker = isshouldAddBottomInsetForJoker;
	}

	public void setJokerCard(boolean isJokerCard) {
		this.isJokerCard = isJokerCard;
	}

	/**
	 * The caller's width and height are overwritten with the calculated size, so the layout size
	 * always follows that size rather than the values passed in.
	 */
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
		getLayoutParams().width = calculatedWidth;
		getLayoutParams().height = calculatedHeight;
	}

	public void setLocation(int location) {
		this.location = location;
	}

	public void setMarked(boolean isMarked) {
		this.isMarked = isMarked;
	}

	public void setOpenCard(boolean isOpenCard) {
		this.isOpenCard = isOpenCard;
	}

	public void setOpenCardSources(ArrayList<String> openCardSources) {
		this.openCardSources = openCardSources;
	}

	public void setPlayerStatus(PlayerStatus playerStatus) {
		this.playerStatus = playerStatus;
	}

	public void setPositioned(boolean isPositioned) {
		this.isPositioned = isPositioned;
	}

	@Override
	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public void setShouldDrawShadow(boolean shouldDrawShadow) {
		this.shouldDrawShadow = shouldDrawShadow;
	}

	public void setShowHighlight(boolean isShowHighlight) {
		this.isShowHighlight = isShowHighlight;
		super.setMIsShowHighlight(isShowHighlight);
	}

	/**
	 * For a cut joker card in a game with neither joker mode, only the string is stored, with no
	 * parsing, image change or refresh.
	 */
	public void setSource(String source) {
		this.source = source;
		if (isCutJokerCard && !table.getGameDefStatus().isJokerGame() && !table.getGameDefStatus().isOwnJokerGame())
			return;
		// Any source containing "j", "deckcard", "empty" or "glow" counts as a joker with number
		// 0. For any other source, the text after the first character must be an integer, which
		// becomes cardNumber; otherwise parseInt throws.
		if (source.indexOf("j") == -1 && source.indexOf("deckcard") == -1
				&& (this.source).indexOf("deckcard_stacked") == -1 && source.indexOf("empty") == -1
				&& source.indexOf("glow") == -1) {
			cardNumber = Integer.parseInt(source.substring(1));
			isJokerCard = false;
		} else {
			cardNumber = 0;
			setJokerCard(true);
		}

		// Non-empty open card sources are pushed onto the pile, so openCardSources must not be
		// null here.
		if (isOpenCard && !source.equalsIgnoreCase("empty")) {
			openCardSources.add(source);
		}

		// The source doubles as the background tag and content description, and a refresh is
		// queued 500 ms later.
		setSourceCard(null, applicationContainer.getCardDrawableRes(source, themeType), this.source, "");
		setContentDescription(source);
		scheduleUpdate();
		
	}

	public void setSourceCardIndex(int sourceCardIndex) {
		this.sourceCardIndex = sourceCardIndex;
	}

	public void setSourceGroupIndex(int sourceGroupIndex) {
		this.sourceGroupIndex = sourceGroupIndex;
	}

	public void setStartGameAnimationCard(boolean startGameAnimationCard) {
		this.isStartGameAnimationCard = startGameAnimationCard;
	}

	/**
	 * For the open card, takes the pile and top source from the table without appending to the
	 * pile. A null top source hides the card instead of changing the image.
	 */
	public void setTable(Table table) {
		super.setMtable(table);
		this.table = table;
		if (isOpenCard) {
			openCardSources = table.getOpenCards();
			this.source = this.table.getOpenDeckCard();
			if (source != null) {
				if (source.indexOf("j") == -1 && source.indexOf("deckcard") == -1
						&& source.indexOf("deckcard_stacked") == -1 && source.indexOf("empty") == -1
						&& source.indexOf("glow") == -1) {
					cardNumber = Integer.parseInt(source.substring(1));
					isJokerCard = false;
				} else {
					cardNumber = 0;
					setJokerCard(true);
				}
				setSourceCard(null, applicationContainer.getCardDrawableRes(source, themeType), source, "");
			} else {
				setVisibility(View.INVISIBLE);
			}
		}

	}

	public void setToBeDiscarded(boolean isToBeDiscarded) {
		this.isToBeDiscarded = isToBeDiscarded;
	}

	public void setToPlaceShow(boolean isToPlaceShow) {
		this.isToPlaceShow = isToPlaceShow;
	}

	public void setTobeDragAndDrop(boolean tobeDragAndDrop) {
		isTobeDragAndDrop = tobeDragAndDrop;
	}

	/**
	 * The highlight drawable is loaded once and reused, with its bounds set to the current
	 * calculated size on each draw.
	 */
	public final void drawHighlight(Canvas canvas) {
		try {
			if (highlightDrawable == null) {
				highlightDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.green_transparent_border_highlight, null);
			}
			highlightDrawable.setBounds(0, 0, calculatedWidth, calculatedHeight);
			highlightDrawable.draw(canvas);
		} catch (Exception e) {
			RummyLogger.logException(e);
		}
	}

	/**
	 * When a location is set and a background exists, the size is rescaled to fit inside the
	 * calculated box at the background's aspect ratio. A 100 by 150 box with a 200 by 200
	 * background takes scale min(0.5, 0.75) and becomes 100 by 100. The result overwrites
	 * calculatedWidth and calculatedHeight.
	 */
	public final void applyMeasuredSize(int widthMeasureSpec, int heightMeasureSpec){
		if (location != -1) {
			if (getBackground() != null) {
				int bgWidth = getBackground().getIntrinsicWidth();
				int bgHeight = getBackground().getIntrinsicHeight();
				float widthScale = (float) calculatedWidth / bgWidth;
				float heightScale = (float) calculatedHeight / bgHeight;
				float scale = Math.min(widthScale, heightScale);
				calculatedWidth = (int) (bgWidth * scale);
				calculatedHeight = (int) (bgHeight * scale);
				setMeasuredDimension(calculatedWidth, calculatedHeight);
			}else {
				setMeasuredDimension(calculatedWidth, calculatedHeight);
			}
		} else {
			setMeasuredDimension(calculatedWidth, calculatedHeight);
		}
	}

	public enum PlayerStatus {
		NONE, DROPPED
	}

	/**
	 * Each call posts its own refresh 500 ms later on the Handler of the calling thread's looper.
	 * Calls are not merged, so several quick changes trigger several refreshes.
	 */
	public final void scheduleUpdate(){
		PlayCard playCard = this;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				TableUtil.getInstance().refreshCard(playCard);
			}
		} , 500);
	}

	/**
	 * Marks this as the cut joker card and takes its source from the table; a null table stops
	 * right after being stored. A null or "NJ" source leaves the image unchanged. In a game with
	 * neither joker mode, the number and joker flag are parsed but the image is not set.
	 * Exceptions are only printed.
	 */
	public void setCutJokerTable(Table table) {
		try {
			super.setMtable(table);
			this.table = table;
			if(table == null) return;
			this.source = this.table.getCutJokerSource();
			isCutJokerCard = true;
			if (source != null&&!source.equalsIgnoreCase("NJ")) {
				if (source.indexOf("j") == -1 && source.indexOf("deckcard") == -1
						&& source.indexOf("deckcard_stacked") == -1 && source.indexOf("empty") == -1
						&& source.indexOf("glow") == -1) {
					cardNumber = Integer.parseInt(source.substring(1));
					isJokerCard = false;
				} else {
					cardNumber = 0;
					setJokerCard(true);
				}
				if (!table.getGameDefStatus().isJokerGame() && !table.getGameDefStatus().isOwnJokerGame())
					return;
				setSourceCard(null, applicationContainer.getCardDrawableRes(source, themeType), source, "");
				setContentDescription(source);
			}
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Pops the top open source and shows the new top, writing it back as the table's open deck
	 * card. Only jr and jb count as jokers here; any other top must parse as a number after its
	 * first character. An empty pile, before or after the pop, shows "empty".
	 */
	public void removeLastOpenCard() {
		if (openCardSources.size() > 0) {
			openCardSources.remove(openCardSources.size() - 1);
			if (openCardSources.size() > 0) {
				String topSource = openCardSources.get(openCardSources.size() - 1);
				if (topSource.equalsIgnoreCase("jr") || topSource.equalsIgnoreCase("jb")) {
					isJokerCard = true;
					cardNumber = 0;
				} else {
					cardNumber = Integer.parseInt(topSource.substring(1));
					isJokerCard = false;
				}
				source = topSource;
				setSourceCard(null, applicationContainer.getCardDrawableRes(source, themeType), source, "");
				table.setOpenDeckCard(source);

			} else {
				source = "empty";
				setSourceCard(null, applicationContainer.getCardDrawableRes("empty", themeType), source, "");
				table.setOpenDeckCard(source);

			}
		} else {
			source = "empty";
			setSourceCard(null, applicationContainer.getCardDrawableRes("empty", themeType), source, "");
			table.setOpenDeckCard(source);

		}
		// The log line requires the parent to be a RelativeLayout; otherwise the cast throws after
		// the card has already been updated.
		CommonMethods.logMessage("PlayCard updating open card " + ((RelativeLayout) getParent()).indexOfChild(this));

	}

	/**
	 * Affects only later drawable lookups; the current image keeps its old theme until the image
	 * is set again.
	 */
	public void setThemeType(ThemeType themeType) {
		this.themeType = themeType;
	}
}
