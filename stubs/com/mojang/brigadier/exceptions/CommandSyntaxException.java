// Stand-in for Brigadier's CommandSyntaxException: unknown, incomplete or malformed input. A plain
// replacement, not the library.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
