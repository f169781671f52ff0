/*
 * Joins a prefix and a value's string form; null prints as "null".
 */
package util;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
