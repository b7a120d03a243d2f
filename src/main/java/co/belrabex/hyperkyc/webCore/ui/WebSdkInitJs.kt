/*
 * Delegates to the activity's webCoreVM, suspending until its initWebSDKJS returns the string.
 */
package co.belrabex.hyperkyc.webCore.ui

suspend fun HKWebCoreActivity.initJs(): String = webCoreVM.initWebSDKJS()
