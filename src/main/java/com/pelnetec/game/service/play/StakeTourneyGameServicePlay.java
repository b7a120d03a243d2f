/*
 * Declares no members, so all behaviour comes from StakeTourneyGameService.
 */
package com.pelnetec.game.service.play;

import com.pelnetec.game.service.StakeTourneyGameService;

public class StakeTourneyGameServicePlay extends StakeTourneyGameService {
}
