/*
 * Empty abstract base type that menu animation handlers such as PF_DefaultAnimationHandler extend.
 */
package com.a23.games.pf_floatingactionmenu.pf_animation;

public abstract class PF_MenuAnimationHandler {
}
