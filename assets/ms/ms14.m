Friend Ruby
1 3 1
Unlock the pet Ruby
