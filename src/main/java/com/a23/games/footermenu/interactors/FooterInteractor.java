/*
 * Declares no methods, so implementers take on no obligations.
 */
package com.a23.games.footermenu.interactors;

public interface FooterInteractor {

}
