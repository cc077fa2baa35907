New magic
1 3 1
Unlock a new magic
