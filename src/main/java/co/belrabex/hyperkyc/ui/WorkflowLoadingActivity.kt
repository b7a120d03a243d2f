/*
 * Prepares a verification run before handing it to HKMainActivity. onCreate runs a
 * WorkflowLaunchTask at start and again on each retry click, counting the clicks.
 * loadWorkflowConfig wraps FetchWorkflowConfigCoroutine in a flow that emits Loading and then
 * Success, NetworkFailure or Failed, and LoadWorkflowConfigCollector collects it.
 * performStartTransaction collects NetworkRepo.startTransaction into StartTransactionCollector.
 * showRetry stores the latest error code and message, which the cancel button passes to
 * ShowRetryFinishTask.
 */
package co.belrabex.hyperkyc.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import co.belrabex.hyperkyc.data.models.WorkflowConfig
import co.belrabex.hyperkyc.data.network.FetchWorkflowConfigCoroutine
import co.belrabex.hyperkyc.data.network.NetworkRepo
import co.belrabex.hyperkyc.databinding.HkActivityWorkflowLoadingBinding
import co.belrabex.hyperkyc.ui.models.NetworkUIState
import co.belrabex.hyperkyc.utils.extensions.logD
import co.belrabex.hyperkyc.utils.extensions.setLoadingAnim
import java.io.IOException
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Starts the transaction and loads the workflow's config (both at once, with a retry on
 * failure), then hands the run to HKMainActivity.
 */
internal class WorkflowLoadingActivity : BaseActivity() {

    /**
     * Lazy, so it inflates when onCreate first reads it for setContentView.
     */
    private val binding: HkActivityWorkflowLoadingBinding by lazy {
        HkActivityWorkflowLoadingBinding.inflate(layoutInflater)
    }

    /**
     * Counts retry clicks for the activity's lifetime and is not reset.
     */
    private var retryAttempts = 0
    /**
     * The last error shown by showRetry, kept for the cancel button.
     */
    private var retryErrorCode: Int? = null
    private var retryError: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        logD("onCreate() called with: savedInstanceState = $savedInstanceState")
        binding.lavWorkflowLoader.setLoadingAnim()
        binding.btnRetry.setOnClickListener {
            // Counted before relaunching, so a failure after the third click also reveals cancel.
            retryAttempts++
            WorkflowLaunchTask(this).run(lifecycleScope)
        }
        // Reads the stored values at click time, so cancel reports the latest error.
        binding.btnCancel.setOnClickListener { ShowRetryFinishTask(this, retryErrorCode, retryError).run() }
        WorkflowLaunchTask(this).run(lifecycleScope)
    }

    /** Shows or hides the retry (with its error); cancel shows after three retries. */
    internal fun showRetry(visible: Boolean, errorCode: Int? = null, retryError: String? = null) {
        // Overwritten on every call, so hiding with the defaults clears the stored error.
        retryErrorCode = errorCode
        this.retryError = retryError
        // A null message keeps the previous title text.
        retryError?.let { binding.tvRetryTitle.text = it }
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.tvRetryTitle.visibility = visibility
        binding.btnRetry.visibility = visibility
        // Only ever shows cancel; with retryAttempts at 3 and visible true it appears, and hiding
        // the retry leaves it as it was.
        if (retryAttempts >= 3 && visible) binding.btnCancel.visibility = View.VISIBLE
    }

    /** Loads the workflow's config; the collector shows its progress and moves on with it. */
    internal fun loadWorkflowConfig() {
        logD("loadWorkflowConfig() called")
        lifecycleScope.launch {
            flow {
                // Emitted first so the collector can show progress before the fetch.
                emit(NetworkUIState.Loading)
                // IOException is caught before Exception, so network problems become
                // NetworkFailure and anything else becomes Failed with its message, or empty when
                // there is none.
                val state = try {
                    NetworkUIState.Success(
                        FetchWorkflowConfigCoroutine(
                            hyperKycConfig.appId.orEmpty(),
                            hyperKycConfig.workflowId,
                            cacheDir,
                            intent.getStringExtra(KEY_WORKFLOW_CONFIG_JSON) ?: hyperKycConfig.workflowConfigJson
                        ).invoke(this@launch)
                    )
                } catch (e: IOException) {
                    NetworkUIState.NetworkFailure
                } catch (e: Exception) {
                    NetworkUIState.Failed(e.message.orEmpty())
                }
                emit(state)
            }.collect(LoadWorkflowConfigCollector(this@WorkflowLoadingActivity, binding))
        }
    }

    /** Tells the platform that the transaction starts; the collector shows its progress. */
    internal fun performStartTransaction() {
        logD("performStartTransaction() called")
        lifecycleScope.launch {
            NetworkRepo.startTransaction(hyperKycConfig).collect(StartTransactionCollector(binding))
        }
    }

    /** Hands the run, with its loaded workflow, to HKMainActivity, whose result goes to our caller. */
    internal fun proceedToMainActivity(workflowConfig: WorkflowConfig) {
        // Stored on the shared config as well as passed as an extra.
        hyperKycConfig.workflowConfig = workflowConfig
        val main = Intent(this, HKMainActivity::class.java).apply {
            putExtras(intent)
            putExtra(HKMainActivity.KEY_WORKFLOW_CONFIG, workflowConfig)
            // HKMainActivity's result goes to the caller of this activity, which must finish for
            // that to work.
            addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        }
        startActivity(main)
        finish()
    }

    companion object {
        const val KEY_WORKFLOW_CONFIG_JSON = "workflowConfigJson"
    }
}
