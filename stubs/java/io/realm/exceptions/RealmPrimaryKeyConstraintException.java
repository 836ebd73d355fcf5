package io.realm.exceptions;

/**
 * Stand-in for io.realm.exceptions.RealmPrimaryKeyConstraintException (unchecked), caught by
 * callers around Realm transactions.
 */
public class RealmPrimaryKeyConstraintException extends RuntimeException {
}
