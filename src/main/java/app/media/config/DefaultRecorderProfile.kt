/*
 * Concrete recorder profile that keeps the inherited stereo audio and MIDDLE video defaults.
 */
package app.media.config

class DefaultRecorderProfile : RecorderProfile()
