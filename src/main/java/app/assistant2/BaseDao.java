/*
 * Abstract base that fixes WriteDao's type parameter to Object and adds no members.
 */
package app.assistant2;

public abstract class BaseDao implements WriteDao<Object> {
}
