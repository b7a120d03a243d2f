/*
 * Maps game-type strings to encoder objects, with one map for real mode and one for play mode,
 * both filled once when the single instance is built. getEncoder picks the map by the mode flag
 * and looks the type up by exact, case-sensitive key. It returns null for any type not registered.
 * Each key gets its own encoder object, even where several keys share a class.
 */
package com.pelnetec.encoders;

import com.pelnetec.encoders.play.PlayBestOfXGameEncoder;
import com.pelnetec.encoders.play.PlayGunShotGameEncoder;
import com.pelnetec.encoders.play.PlayLobbyEncoder;
import com.pelnetec.encoders.play.PlayPoolGameEncoder;
import com.pelnetec.encoders.play.PlayPoolTourneyEncoder;
import com.pelnetec.encoders.play.PlayStakeGameEncoder;
import com.pelnetec.encoders.play.PlayStakeTourneyEncoder;

import java.util.HashMap;

public class EncoderLocator {
	
	private static volatile EncoderLocator instance;
	private HashMap<String,EncoderInt> encodersMap = new HashMap<String,EncoderInt>();
	/**
	 * The play-mode map has no SpinDeal1 entry, so that type yields null when isRealMode is false.
	 */
	private HashMap<String,EncoderInt> encodersMapPlay = new HashMap<String,EncoderInt>();
	
	/**
	 * Builds every encoder eagerly, so each encoder constructor runs during the first getInstance
	 * call.
	 */
	public EncoderLocator() {
		encodersMap.put("Lobby",new LobbyEncoder());
		encodersMap.put("101 Pool",new PoolGameEncoder());
		encodersMap.put("201 Pool",new PoolGameEncoder());
		encodersMap.put("RealStake",new StakeGameEncoder());
		encodersMap.put("PlayStake",new StakeGameEncoder());
		encodersMap.put("GunShot",new GunShotGameEncoder());
		encodersMap.put("BestOf2", new BestOfXGameEncoder());
		encodersMap.put("BestOf3", new BestOfXGameEncoder());
		encodersMap.put("Beginner", new BestOfXGameEncoder());
		encodersMap.put("51 Pool",new PoolGameEncoder());
		encodersMap.put("SpinDeal1",new SpinGameEncoder());
		encodersMap.put("StakeTourney",new StakeTourneyEncoder());
		encodersMap.put("PoolTourney",new PoolTourneyEncoder());

		encodersMapPlay.put("Lobby",new PlayLobbyEncoder());
		encodersMapPlay.put("101 Pool",new PlayPoolGameEncoder());
		encodersMapPlay.put("201 Pool",new PlayPoolGameEncoder());
		encodersMapPlay.put("RealStake",new PlayStakeGameEncoder());
		encodersMapPlay.put("PlayStake",new PlayStakeGameEncoder());
		encodersMapPlay.put("GunShot",new PlayGunShotGameEncoder());
		encodersMapPlay.put("BestOf2", new PlayBestOfXGameEncoder());
		encodersMapPlay.put("BestOf3", new PlayBestOfXGameEncoder());
		encodersMapPlay.put("Beginner", new PlayBestOfXGameEncoder());
		encodersMapPlay.put("51 Pool",new PlayPoolGameEncoder());
		encodersMapPlay.put("StakeTourney",new PlayStakeTourneyEncoder());
		encodersMapPlay.put("PoolTourney",new PlayPoolTourneyEncoder());

	}
	
	/**
	 * Double-checked lazy singleton. The field is volatile, so the instance is published only
	 * after it is fully constructed.
	 */
	public static EncoderLocator getInstance() {
		if(instance == null) {
			synchronized (EncoderLocator.class) {
				if(instance == null) {
					instance = new EncoderLocator();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Example: ("BestOf3", true) returns a BestOfXGameEncoder, and ("BestOf3", false) returns a
	 * PlayBestOfXGameEncoder; "bestof3" returns null in either mode. The result is typed
	 * EncoderInt, so a caller needing the build methods has to cast it.
	 */
	public EncoderInt getEncoder(String gameType, boolean isRealMode) {
		if(isRealMode) {
			return encodersMap.get(gameType);
		}
		return encodersMapPlay.get(gameType);
	}
}
