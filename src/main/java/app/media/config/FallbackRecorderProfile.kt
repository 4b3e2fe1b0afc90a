/*
 * A second concrete recorder profile that, like the default one, adds nothing to its base.
 */
package app.media.config

class FallbackRecorderProfile : RecorderProfile()
