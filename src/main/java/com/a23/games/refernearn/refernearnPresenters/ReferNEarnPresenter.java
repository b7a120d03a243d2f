/*
 * Pairs a token-based referral fetch with the callback that receives its parsed result.
 */
package com.a23.games.refernearn.refernearnPresenters;

import com.a23.games.refernearn.MyReferralResponseData;

public interface ReferNEarnPresenter {
    void fetchMyReferrals(String token);
    void onMyReferralsLoaded(MyReferralResponseData data);
}
