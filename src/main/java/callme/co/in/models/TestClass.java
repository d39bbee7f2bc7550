/*
 * Empty public class with no fields or methods.
 */
package callme.co.in.models;

public class TestClass {
}
