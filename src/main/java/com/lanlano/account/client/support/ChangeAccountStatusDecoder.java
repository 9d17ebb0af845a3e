/*
 * Maps the client-side ChangeAccountStatusStrategy to the same-named constant of the common dic
 * enum, so ENABLE becomes ENABLE and UNENABLE becomes UNENABLE. A null input returns null.
 */
package com.lanlano.account.client.support;

public class ChangeAccountStatusDecoder {

  public static com.lanlano.account.common.dic.ChangeAccountStatusStrategy decode(
      ChangeAccountStatusStrategy changeAccountStatusStrategy) {
    if (changeAccountStatusStrategy == null) {
      return null;
    }
    switch (changeAccountStatusStrategy) {
    case ENABLE:
      return com.lanlano.account.common.dic.ChangeAccountStatusStrategy.ENABLE;
    case UNENABLE:
      return com.lanlano.account.common.dic.ChangeAccountStatusStrategy.UNENABLE;
    }
    // Reached only if the client enum gains a constant that has no case above.
    throw new IllegalArgumentException();
  }

}
