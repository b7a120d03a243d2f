package co.belrabex.hypersnapsdk.model

import androidx.annotation.Keep

/** The SDK's UI customisation: colors, fonts, font weights and a background image. */
@Keep
data class UIConfig(
    var colors: UIColors = UIColors(),
    var font: UIFont = UIFont(),
    var fontWeight: UIFontWeight = UIFontWeight(),
    var backgroundImage: String? = null,
)

/** Colors as "#RRGGBB" strings. */
@Keep
data class UIColors(
    var titleTextColor: String = "#000000",
    var descriptionTextColor: String = "#555555",
    var primaryButtonBackgroundColor: String = "#554ef1",
    var primaryButtonTextColor: String = "#ffffff",
    var secondaryButtonTextColor: String = "#554ef1",
    var backButtonIconColor: String = "#000000",
    var brandingTextColor: String = "#8c8c8c",
    var formPlaceHolderTextColor: String = "#8c8c8c",
    var animationPrimaryColor: String? = null,
)

/** Font family names per text role. */
@Keep
data class UIFont(
    var title: String = "roboto",
    var description: String = "roboto",
    var primaryButton: String = "roboto",
)

/** Font weights ("regular", "medium", "bold"…) per text role. */
@Keep
data class UIFontWeight(
    var title: String = "medium",
    var description: String = "regular",
    var primaryButton: String = "medium",
)

/** The SDK's configuration. */
@Keep
data class HyperSnapSDKConfig(
    var uiConfig: UIConfig? = UIConfig(),
)
