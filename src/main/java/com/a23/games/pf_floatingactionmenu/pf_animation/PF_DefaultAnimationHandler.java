/*
 * Concrete menu animation handler that only tracks whether the menu is expanded, starting
 * collapsed.
 */
package com.a23.games.pf_floatingactionmenu.pf_animation;

public class PF_DefaultAnimationHandler extends PF_MenuAnimationHandler {

    public boolean expanded;

    public PF_DefaultAnimationHandler() {
        setExpanded(false);
    }

    public void setExpanded(boolean expand) {
        expanded = expand;
    }
}
