// Stand-in for the platform's mark of an exception whose message is shown to the end user.
package com.e1c.g5rt.exceptions.model;

public interface IExceptionForEndUser {
}
