/*
 * Three decoder selection values: first compatible found, software, or hardware.
 */
package media.codec.type;

public enum DecoderType {
    FIRST_COMPATIBLE_FOUND,
    SOFTWARE,
    HARDWARE
}
