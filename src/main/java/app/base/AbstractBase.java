/*
 * Extends framework Base without adding any members, so subclasses inherit Base's behaviour
 * unchanged.
 */
package app.base;

import framework.Base;

public abstract class AbstractBase extends Base {}
