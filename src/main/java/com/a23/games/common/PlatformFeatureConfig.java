package com.a23.games.common;

import com.a23.games.login.model.UserModel;
import com.app.games.communication.BuildModel;

/**
 * AppDataContainer's feature config: what the platform's own state says at the time of asking.
 * The feature switches come from the play app config that the menu's answer brings
 * (HamburgerMenuPresenterImpl); with no such answer yet a feature is on, as the container's other
 * readers of that config take it. KYC is verified when the player's profile says "approved"; a
 * debug build is the build model's debug flag.
 */
public class PlatformFeatureConfig implements AppDataContainer.FeatureConfig {

    @Override
    public boolean isDebugBuild() {
        BuildModel model = AppDataContainer.getInstance().getBuildModel();
        return model != null && model.isDebug;
    }

    @Override
    public boolean isGiftVoucherEnabled() {
        PlayAppConfig config = AppDataContainer.getInstance().getPlayAppConfig();
        return config == null || config.isRewards();
    }

    @Override
    public boolean isKycVerified() {
        UserModel user = AppDataContainer.getInstance().getUserModel();
        return user != null && "approved".equalsIgnoreCase(user.getKycStatus());
    }

    @Override
    public boolean isManagePaymentsEnabled() {
        PlayAppConfig config = AppDataContainer.getInstance().getPlayAppConfig();
        return config == null || config.isManagePaymentsOptions();
    }

    @Override
    public boolean isMissionsEnabled() {
        PlayAppConfig config = AppDataContainer.getInstance().getPlayAppConfig();
        return config == null || config.isMissions();
    }
}
