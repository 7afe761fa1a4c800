/*
 * Task options add nothing beyond the DrawableCallback contract they extend.
 */
package app.tasks

import app.ui.drawable.DrawableCallback

interface Options : DrawableCallback
