/*
 * Contract for a presenter that starts loading the footer menu.
 */
package com.a23.games.footermenu.footerviewpresenter;

public interface FooterView2 {

    void loadFooter();
}
