/*
 * Declares the two menu-loading calls: main menu and player menu.
 */
package com.a23.games.hambergermenu.presenters;

public interface HamburgerMenuPresenter {
    void loadMenu();
    void loadPlayerMenu();
}
