/*
 * A concrete Command subclass with no additions, sent to handlers by ClientListner.
 */
package test;

import com.lordetia.client.impl.Command;

public class MyCommand extends Command{

}
