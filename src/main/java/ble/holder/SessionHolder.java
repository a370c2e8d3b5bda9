package ble.holder;

import ble.core.CommandSet;

/**
 * The command set of the current connection, for code that has no sender at hand.
 */
public class SessionHolder {
    private static final SessionHolder INSTANCE = new SessionHolder();

    private volatile CommandSet commands;

    public static SessionHolder getInstance() {
        return INSTANCE;
    }

    public void setCommands(CommandSet commands) {
        this.commands = commands;
    }

    public CommandSet getCommands() {
        return commands;
    }
}
