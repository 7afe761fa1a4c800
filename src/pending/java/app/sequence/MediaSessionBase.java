/*
 * Abstract class that extends android.support.v4.media.session.b_2 and adds no members of its own.
 */
package app.sequence;

public abstract class MediaSessionBase extends android.support.v4.media.session.b_2 {
}
