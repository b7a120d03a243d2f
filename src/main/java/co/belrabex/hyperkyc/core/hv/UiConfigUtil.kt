package co.belrabex.hyperkyc.core.hv

import co.belrabex.hypersnapsdk.utils.HyperSnapUIConfigUtil

/** The SDK's UI config util, fetched fresh on each use. */
internal val uiConfigUtil: HyperSnapUIConfigUtil
    get() = UiConfigUtilProvider()
