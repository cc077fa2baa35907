Friend Dakota
1 3 1
Unlock the pet Dakota
