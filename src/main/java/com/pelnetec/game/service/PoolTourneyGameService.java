/*
 * Applies pool-tournament server events to the shared Table objects held in the
 * ApplicationContainer's game-table map, then hands the changes to the game view update service
 * for display. Each handler splits the raw command text on fixed separators ('#', '@', ':', '-',
 * ',', '$') and reads fields by position, so the field order in the server message is the
 * contract. Start-of-game events rebuild the table's player groups, cards and turn timer and
 * delegate the seat payload to the inherited handleSeatsUpdate. Result events route eliminated,
 * rejoin-after-elimination and win outcomes to the right tourney message, rebuy model and rejoin
 * request. Tourney-info events fill the table's PoolTourneyDetails and schedule a table refresh on
 * the main thread.
 */
package com.pelnetec.game.service;

import android.os.Handler;
import android.os.Looper;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.google.gson.Gson;
import com.pelnetec.ClientApplication;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.dialog.GameDialogConstants;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.gameswitch.GameSwitchSource;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.game.pojo.HHStatusModel;
import com.pelnetec.game.pojo.PlayersData;
import com.pelnetec.game.pojo.PoolTourneyDetails;
import com.pelnetec.game.pojo.TourneyRebuyModel;
import com.pelnetec.game.timers.StartGameThread;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.startup.ConfigRummy;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class PoolTourneyGameService extends PoolGameService {
	/**
	 * Tag used as the source label for the debug log written after the result dialog is shown at
	 * game start.
	 */
	String TAG = getClass().getSimpleName();
	
	/**
	 * Parses the JSON rebuy status (trimmed first) into a TourneyRebuyModel, overlays the given
	 * chips and amount strings and stores it on the table. Any parse or null failure is only
	 * logged, and the table keeps its previous rebuy model.
	 */
	public final void applyRebuyModel(Table table, String status, String chips, String amount) {
		try {
			TourneyRebuyModel statusModel = new Gson().fromJson(status.trim(), TourneyRebuyModel.class);
			statusModel.setAmount(amount);
			statusModel.setChips(chips);
			table.setTourneyRebuyModel(statusModel);
		}
		catch(Exception ex) {
			RummyLogger.logException(ex);
		}
	}

	/**
	 * Expects a message like "x#p1:s:250": the part after the first '#' is split on ':' into
	 * player name, status and chips. The status field is read but not used here.
	 */
	@Override
	public void handleDropTimer(GameCommand command) {
		try {
			ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer(); 
		    Table table = applicationContainer.getGameTablesMap().get(command.getTableId());
			String commandArgs[] = command.getMessage().split("#");
			if(commandArgs.length > 1) {
				String dropInfo = commandArgs[1];
				String currentPlayerStatusInfo[] = dropInfo.split(":");
	
				String playerName = currentPlayerStatusInfo[0];
				String status = currentPlayerStatusInfo[1];
				String chips = currentPlayerStatusInfo[2];
				
				GamePlayer droppedPlayer = findPlayerByName(table, playerName);
				// An unknown name is skipped silently, but the drop notification below is still
				// sent for it.
				if(droppedPlayer != null) {
					// Status code 102 is the value written for a dropped player, alongside the
					// chip count from the message.
					droppedPlayer.setStatus(102);
					droppedPlayer.setChips(chips);
				}
				
				String loggedInName = applicationContainer.getPlayer().getPlayerName();
				// Only the logged-in player's own drop records the dropped game-switch source,
				// case-insensitively.
				if(playerName.equalsIgnoreCase(loggedInName)) {
				   GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSEndDropped());  
				}
				applicationContainer.getGameViewUpdateService().notifyPlayerDropped(table, playerName);
			}
		}
		catch(Exception ex) {
			DisplayUtils.getInstance().showError(ClientApplication.getContext(), ex);
		}
	}
	
	
	/**
	 * Message layout after splitting on '@': [1] "seat[-limit]:players:openCard:joker", [2] the
	 * '$'-wrapped seat payload, [3] "activePlayer[:elapsed]", [4] tourney info, [6] optional
	 * PlayersData JSON. Index 5 is not read.
	 */
	@Override
	public void handleStartGame(GameCommand command, boolean loadingGame) {
		ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer(); 
		Player loggedInPlayer = applicationContainer.getPlayer();
		loggedInPlayer.setUserWonLastGame(false);
		String tableId = command.getTableId();
		Table table = applicationContainer.getGameTablesMap().get(tableId);
		TableUtil.getInstance().setTableVisible(false, table);
		// When a saved game is being loaded, the start countdown is not restarted. Otherwise any
		// pending "-cfs" timer for this table key is stopped before the start timer is registered.
		if(table != null && ! loadingGame) {
			table.setReadyToStart(false);
			ThreadMonitors.getInstance().stopTimer(table.getTableKey() + "-cfs");
			StartGameThread startGameTimer = new StartGameThread(5, 1000);
			startGameTimer.setTable(table);
			ThreadMonitors.getInstance().addTimer(table.getTableKey() + "-startTimer", startGameTimer);
		}
		String allMessage = command.getMessage();
		String commandArgs[] = allMessage.split(Pattern.quote("@"));
		String resultData = commandArgs[1];
		String tableInfoComp[] = resultData.split(":");
		String seatInfo = tableInfoComp[0];
		// The table limit defaults to "1". For a seat field "3-6" it becomes "6"; for "3" it stays
		// "1".
		String numberInfo = "1";
		if(seatInfo.indexOf("-") >= 0) {
			String seatInfoComp[] = seatInfo.split("-");
			numberInfo = seatInfoComp[1];
		}
		table.setRoundNumber(table.getRoundNumber());
		table.setSeatInfo(seatInfo);
		table.setDealerName(table.getDealerName());
		table.setTableLimit(numberInfo);
		table.setCanJoin(false);
		table.resetTableState();
		List<String> players = table.getUserCards();
		String playerInfo = tableInfoComp[1].trim();
		// A '-' means the players are grouped. For example, "a,b-c,d" yields card groups
		// [[a,b],[c,d]] and user list [a,b,c,d].
		if(playerInfo.indexOf("-") >= 0) {
			List<ArrayList<String>> playerGroups = table.getCardGroups();
			String playersComp[] = playerInfo.split("-");
			for(int x = 0; x < playersComp.length; x++) {
				String groupPlayerInfo[] = playersComp[x].split(",");
				ArrayList<String> groupList = new ArrayList<String>();
				for(int y = 0; y < groupPlayerInfo.length; y++) {
					groupList.add(groupPlayerInfo[y]);
					players.add(groupPlayerInfo[y]);
				}
				playerGroups.add(groupList);
			}
		}
		else {
			// An empty player field adds no group at all, rather than an empty one.
			if(playerInfo.length() > 0) {
				String playersComp[] = playerInfo.split(",");
				for(int x = 0; x < playersComp.length; x++) {
					players.add(playersComp[x]);
				}
				List<ArrayList<String>> playerGroups = table.getCardGroups();
				ArrayList<String> allPlayers = new ArrayList<String>();
				// Currently just club all the players in a single group.
				allPlayers.addAll(players);
				playerGroups.add(allPlayers);
			}
		}
		String resultMessage = tableInfoComp[2];
		// "nc" in the open-card field, matched case-insensitively, is stored as "empty".
		if(resultMessage != null && resultMessage.equalsIgnoreCase("nc")) {
			resultMessage = "empty";
		}
		String resultType = tableInfoComp[3];
		String resultInfo = commandArgs[2];
		// The seat payload arrives wrapped as "$...$". Each '$' is stripped independently, so a
		// payload with only one of them still works.
		if(resultInfo.startsWith("$")) {
			resultInfo = resultInfo.substring(1, resultInfo.length());
		}
		
		if(resultInfo.endsWith("$")) {
			resultInfo = resultInfo.substring(0, resultInfo.length() - 1);
		}
		
		// The command object is rewritten in place so the inherited seat handler sees only the
		// seat payload. Fields after this point are read from the already split commandArgs.
		command.setMessage(resultInfo);
		handleSeatsUpdate(command, false);
		String resultStatus = commandArgs[3];
		String currentStatus = resultStatus;
		String currentWinningAmount = null;
		// The active-player field may carry an elapsed count after ':', for example "p2:12".
		if(resultStatus.contains(":")) {
			String splitResultStatus[] = resultStatus.split(":");
			currentStatus = splitResultStatus[0];
			currentWinningAmount = splitResultStatus[1];
		}
		table.setGameEnded(false);
		
		table.setOpenDeckCard(resultMessage);
		table.setJokerCard(resultType);
		table.setActivePlayer(currentStatus);
		table.setDropCount(0);
		table.setBetCount(0);
		table.setWinnerDetails(null);
		table.setRejoinAllowed(false);
		
		String tourneyInfo = commandArgs[4];
		table.setTourneyInfo(tourneyInfo);

		// A missing or blank elapsed count counts as 0, which leaves the full 45 below.
		if(currentWinningAmount == null || currentWinningAmount.isBlank()) {
			currentWinningAmount = "0";
		}
		
		int timerLabel = 45;
		// The remaining turn time is 45 minus the elapsed count. For example, "p2:12" gives a
		// label of 33, and "p2" gives 45.
		if(Integer.parseInt(currentWinningAmount) > 0) {
			timerLabel = 45 - Integer.parseInt(currentWinningAmount);
		}
		
		table.setTimerLabel(""+timerLabel);
		// A loading game keeps its existing timer value and only updates the label.
		if(! loadingGame) table.setTimerValue(timerLabel);
		if(commandArgs.length > 6) {
			String playerStatus = commandArgs[6];		
			PlayersData playersData = new Gson().fromJson(playerStatus, PlayersData.class);
		
			// When the pool timer is enabled, the server's current timer replaces the computed
			// label and its max turn timer becomes the timer value, even while loading. The
			// active-timer flag is applied either way.
			if(applicationContainer.getClientConfigsModel().isPoolTimerEnabled()) {
				timerLabel = playersData.getCurrentTimer();
				table.setTimerLabel(String.valueOf(timerLabel));
				table.setTimerValue(playersData.getMaxTurnTimer());
			}
			table.setTimerActive(playersData.isActiveTimer());
		}
		
		// When a saved game is being loaded, the client echoes a start-sync protocol built by the
		// encoder for this game type and cash flag back to the server.
		if(loadingGame) {
				GameEncoderInt encoder = (GameEncoderInt) EncoderLocator.getInstance().getEncoder(table.getGameType(), table.getGameDefStatus().isCashGame());
				String syncMsg = encoder.buildStartProtocol(table);
				MessageSendHandler.getInstance().sendGameMessage(table, syncMsg);
		}
		applicationContainer.getGameViewUpdateService().showResultDialog(table, loadingGame, ""+timerLabel);
		DisplayUtils.getInstance().logDebug(TAG, "Result Dialog after start : " + TableUtil.getInstance().describeTable(table));
	}

	
	/**
	 * Handles a tourney result. The part before the first '@' is
	 * "player:status:field2[:field3:...]" and the part after it is JSON. Field 2, cut at the first
	 * '$', is used as the chips or TDS flag, and field 3 is the amount. Statuses other than the
	 * three handled here only update the raw message.
	 */
	@Override
	public void ignoreEvent29(GameCommand command) {
			ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer(); 
			Player loggedInPlayer = applicationContainer.getPlayer();
			String tableId = command.getTableId();
			Table table = applicationContainer.getGameTablesMap().get(tableId);
			if (table == null) {
				return;
			}
			table.getGameDefStatus();
			String raw = command.getMessage();
			table.setRawMessage(raw);
			String invalidTimer[] = raw.split("@");
			String message = invalidTimer[0];
			String messageData[] = message.split(":");
			TableUtil.getInstance().getGamePlayer(applicationContainer.getPlayer().getPlayerName(), table);
			String pName = messageData[0];
			String gameStatus = messageData[1];
			boolean showAds = loggedInPlayer.isKycOrPanApproved(); 
			String showAdsData = "";
			// For the "eliminated" status, field 2 is also the happy-hours marker. The two
			// readings share the same position.
			if(messageData.length > 2) {
				showAdsData = messageData[2].split(Pattern.quote("$"))[0];
			}
			String maxLabel = messageData.length > 3 ? messageData[3] : "";
			// Rejoin after elimination: fields 4 and 5 hold the happy-hours marker and raw data,
			// and the JSON after '@' becomes the rebuy model. The table is marked eliminated with
			// rejoin offered.
			if(gameStatus.equalsIgnoreCase("eliminatedrejoin")) {
				                String hhn = messageData[4];
								String dataRaw = messageData[5];
								HHStatusModel hhStatus = new HHStatusModel();
								hhStatus.setHappyhoursNo(hhn);
								table.setHhStatusModel(hhStatus);
								table.setRawMessage(dataRaw);
								applyRebuyModel(table,invalidTimer[1],showAdsData, maxLabel);
								handleEliminatedAction(gameStatus, table);
								// Only the logged-in player clears the winner flag, sends the
								// rejoin protocol built from their own name and triggers the
								// rejoin-complete view update.
								if(pName.equalsIgnoreCase(loggedInPlayer.getPlayerName())) {
									table.setWinner(false);
									GameEncoderInt encoder = (GameEncoderInt) EncoderLocator.getInstance().getEncoder(command.getGameType(), table.getGameDefStatus().isCashGame());
									String rejoinCommand = encoder.buildRejoinProtocol(loggedInPlayer.getPlayerName());
									MessageSendHandler.getInstance().sendGameMessage(table, rejoinCommand);
									applicationContainer.getGameViewUpdateService().onRejoinComplete(table);
								}
			}
			else if (gameStatus.equalsIgnoreCase("eliminated")) {
				// For a plain elimination, the happy-hours marker and raw data sit at fields 2 and
				// 3.
				String hhn = messageData[2];
				String dataRaw = messageData[3];
				HHStatusModel hhStatus = new HHStatusModel();
				hhStatus.setHappyhoursNo(hhn);
				table.setHhStatusModel(hhStatus);
				table.setRawMessage(dataRaw);
				// For the logged-in player, the table is cleared, its timers are stopped and its
				// state is reset, and any open join-back dialog is dismissed before the
				// elimination message is shown.
				if(pName.equalsIgnoreCase(loggedInPlayer.getPlayerName())) {
					GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSTourneyEliminated());  
					TableUtil.getInstance().clearTable(table);
					table.stopTimers();
					table.resetTableState();
					GameAlertDialogFragment gDialog = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.JOIN_BACK_DIALOG);
					if (gDialog != null) {
						gDialog.dismiss();
					}
					int messageType;
					String messageStr;
					// The "HHN" marker selects the lobby's max-allowed elimination text with type
					// 23. Any other marker uses the happy-hours game text with type 43.
					if(hhn.equalsIgnoreCase("HHN")) {
						messageType = 23;
						messageStr = StringManager.getInstance().getLobbyData().get(LobbyStrings.ELIMINATED_MAX_ALLOWED_MSG);
							applicationContainer.getGameViewUpdateService().showTourneyMessage(table, messageStr, messageType);
					}
					else {
						   messageType = 43;
						   messageStr = StringManager.getInstance().getGameData().get(GameStrings.POOL_TOURNEY_ELIMINATED_HHY_MSG);  
					       applicationContainer.getGameViewUpdateService().showTourneyMessage(table, messageStr,messageType);
					    }
					
			      }
				// The table is marked eliminated here whichever player the result names. This also
				// covers the logged-in player's path above.
				handleEliminatedAction(gameStatus, table);
			}
			else if(gameStatus.equalsIgnoreCase("won")) {
                  // For a win, the happy-hours marker and raw data sit at fields 3 and 4. The
                  // logged-in player is marked as having won the last game without comparing the
                  // name in the message.
                  String hhn = messageData[3];
                  String dataRaw = messageData[4];
                  HHStatusModel hhStatus = new HHStatusModel();
	              hhStatus.setHappyhoursNo(hhn);
	              table.setHhStatusModel(hhStatus);
	              table.setRawMessage(dataRaw);
      		   	  applicationContainer.getPlayer().setUserWonLastGame(true);
      		      // Message choice: a "TDSY" flag together with old TDS rules gives a withheld or
      		      // TDS text. Pseudo players get type 28 texts. Everyone else gets the plain won
      		      // text. The default type is 39.
      		      boolean tdsWithdrawApplicable = showAdsData.equalsIgnoreCase("TDSY");
      		      int messageType = 39;
      		      String messageStr = "";
       		      if(tdsWithdrawApplicable && PlayerRepository.INSTANCE.isOldTDSApplicable()) {
      		    	  // Without KYC or PAN approval the type becomes 35. The withheld text is set
      		    	  // only under "HHN", so with any other marker the message stays empty.
      		    	  if(! showAds) {
      		    		  if(table.getHhStatus().getHappyhoursNo().equalsIgnoreCase("HHN")) {
      		    			  messageStr = StringManager.getInstance().getGameData().get(GameStrings.WITHHELD_WINNINGS_MSG);    
      		    		  }
      		    		  messageType = 35; 
      		    	  }
      		    	  else {
      		    		  if(table.getHhStatus().getHappyhoursNo().equalsIgnoreCase("HHN"))
         						messageStr = StringManager.getInstance().getGameData().get(GameStrings.TDS_30PERCENT_MSG);
      		    		  else
      		    			  messageStr = StringManager.getInstance().getGameData().get(GameStrings.TDS_30PERCENT_HHY_MSG);
      		    	  }
      		      }
      		      else if(applicationContainer.getPlayer().ispPseudo()){
      		        if(table.getHhStatus().getHappyhoursNo().equalsIgnoreCase("HHN")) {
         				messageStr = StringManager.getInstance().getGameData().get(GameStrings.PSEUDO_GAME_WON_MSG);                    
      	            }
      	            else {
         				messageStr = StringManager.getInstance().getGameData().get(GameStrings.PLAY_MORE_WIN_MORE_MSG); 
      	            }
  		            messageType = 28;
      		      }
      		      else {
      		    	  if(table.getHhStatus().getHappyhoursNo().equalsIgnoreCase("HHN"))
         					messageStr = StringManager.getInstance().getGameData().get(GameStrings.YOU_WON_GAME_MSG);
      		    	  else
      		    		  messageStr = StringManager.getInstance().getGameData().get(GameStrings.YOU_WON_GAME_HHY_MSG);
      		      }
      		     
      		     // Once the text is chosen, the table is reset and the join-back dialog closed.
      		     // The same tourney-end event payload is then sent to both CleverTap and the host
      		     // app's analytics callback before the message is displayed.
      		     GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSEndWon());
      		     table.stopTimers();
					 table.resetTableState();
      		     GameAlertDialogFragment gDialog = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.JOIN_BACK_DIALOG);
					 if (gDialog != null) {
						gDialog.dismiss();
					 }
				 CTEventSender.getInstance().sendEvent("rummy_c_tourney_end", CTEncoder.getInstance().buildTourneyLevelEvent(table));
				 ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("rummy_c_tourney_end", CTEncoder.getInstance().buildTourneyLevelEvent(table));
				 applicationContainer.getGameViewUpdateService().showTourneyMessage(table, messageStr,messageType);
      		       
			}
	}


	@Override
	public void ignoreEvent31(GameCommand command) {
		try {
		    ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer(); 
		    Table table = applicationContainer.getGameTablesMap().get(command.getTableId());
		    String message = command.getMessage();
		    String commandComp[] = message.split("#");
		    String message2 = commandComp[1];
		    String message2Comp[] = null;
		    PoolTourneyDetails details = table.getTourneyInformation().getPoolTourneyDetails();
		    	
		    // When JSON follows '@', only its entry value is copied into the table's existing
		    // details object.
		    if(message2.contains("@")) {
		    	String stage0[] = message2.split("@");
		    	message2Comp = stage0[0].split(":");
		    	if(stage0.length > 1) {
		    		String data = stage0[1];
		    		PoolTourneyDetails detailsFromServer = new Gson().fromJson(data, PoolTourneyDetails.class);
		    		details.setTourneyEntryValue(detailsFromServer.getTourneyEntryValue());	
		    	}
		    }
		    else {
		    	message2Comp = message2.split(":");
		    }
		      details.setTourneyType(message2Comp[0]);
		      details.setEntry(message2Comp[1]);
		      // The entry field also becomes the table's bet type.
		      table.getGameDefStatus().setBetType(message2Comp[1]);
		      details.setScore(message2Comp[2]);
		      details.setDropCount(message2Comp[3]);
		      details.setMiddleDropCount(message2Comp[4]);
		      // Boolean.parseBoolean turns anything other than "true" (in any letter case) into
		      // false.
		      details.setRejoinAllowed(Boolean.parseBoolean(message2Comp[5]));
		      details.setSplitAvailable(Boolean.parseBoolean(message2Comp[6]));
		      details.setRejoinAmount(message2Comp[7]);		      
	          if(message2Comp.length > 8) {
	        	  details.setWinners(message2Comp[8]);  
	          }
		      // The refresh is posted to the main looper because Android views may only be changed
		      // on the main thread, and this handler may run on a network thread.
		      Handler handler = new Handler(Looper.getMainLooper());
		      handler.post(new Runnable() {
					@Override
					public void run() {
						applicationContainer.getGameViewUpdateService().refreshTable(table);
					}
		      });
		}
		catch(Exception ex) {
			DisplayUtils.getInstance().showError(ClientApplication.getContext(), ex);	
		}
	}

    /** Marks the table as eliminated; "eliminatedrejoin" also marks that a rejoin is offered. */
    private void handleEliminatedAction(String gameStatus, Table table) {
        table.setEliminated(true);
        table.setEliminatedRejoin("eliminatedrejoin".equalsIgnoreCase(gameStatus));
    }
}
