/*
 * An empty UIModel implementation, returned by PingHandler and cast to in ClientListner.
 */
package test;

import com.lordetia.client.Handler.UIModel;

public class MyUIModel implements UIModel{

}
