package com.branedex.notifier;

/**
 * Reports an account switch the way a login is reported, so Connect.login serves both.
 */
public interface SwitchAccountNotifier extends LoginNotifier {
}
