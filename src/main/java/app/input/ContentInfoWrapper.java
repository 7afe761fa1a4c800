/*
 * Marker type with no members; InputContentHolder implements it.
 */
package app.input;

interface ContentInfoWrapper {
}
