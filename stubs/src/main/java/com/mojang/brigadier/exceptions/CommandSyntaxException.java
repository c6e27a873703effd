// Stand-in for brigadier's syntax error.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final Message message;

    /**
     * Brigadier's constructor also takes the exception type; this stub keeps only the message.
     */
    public CommandSyntaxException(Message message) {
        super(null, null, false, false);
        this.message = message;
    }

    @Override
    public String getMessage() { return message.getString(); }
}
