package app.base.core.common.shared.support.lib.tools.module.kit.main.model.process;

/**
 * Whether the process list screen has cleaned (ended the processes) since it was opened.
 */
public class CleanState {
    public boolean cleaned;
}
