package com.pelnetec.commands;

import com.lordetia.client.impl.Command;

/**
 * A message read from the lobby socket: the raw "Key#payload" line in the data.
 */
public class LobbyCommand extends Command {
}
